/*
 * Groups three executors shared through the static Holder.instance: a single background thread for
 * serialized work, a pool of three threads for network tasks, and a main-thread executor.
 */
package app.proxylist;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AppExecutors {

    public final Executor singleExecutor;
    public final Executor networkIO;
    public final Executor mainThread;

    public AppExecutors() {
        this.singleExecutor = Executors.newSingleThreadExecutor();
        this.networkIO = Executors.newFixedThreadPool(3);
        this.mainThread = new MainThreadExecutor();
    }

    public static class MainThreadExecutor implements Executor {

        public Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable runnable) {
            // Posting to the main Looper's Handler runs the task later on the UI thread, even when
            // execute is called from that thread.
            handler.post(runnable);
        }
    }

    public static class Holder {

        public static final AppExecutors instance = new AppExecutors();

    }

}
