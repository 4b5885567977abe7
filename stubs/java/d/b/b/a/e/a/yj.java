package d.b.b.a.e.a;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad service's main-thread handler.
 */
public class yj {
    public static final Handler b = new Handler(Looper.getMainLooper());
}
