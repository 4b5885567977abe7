package d.b.b.c.a.g;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Stand-in for the store's executors: a runs on the main thread.
 */
public class d_2 {
    public static final Executor a = new Handler(Looper.getMainLooper())::post;
}
