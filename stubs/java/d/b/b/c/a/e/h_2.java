package d.b.b.c.a.e;

import android.util.Log;

/**
 * Stand-in for the store's review service: a runs a request at once (there is no store
 * process to bind), b is the app's package name, c the log.
 */
public class h_2 {
    public static final Logger c = new Logger();
    public final Runner a = new Runner();
    public final String b;

    public h_2(String packageName) {
        b = packageName;
    }

    public static class Runner {
        public void a(Runnable request) {
            request.run();
        }
    }

    public static class Logger {
        public void b(int level, String format, Object... args) {
            Log.println(level, "PlayCore", String.format(format, args));
        }
    }
}
