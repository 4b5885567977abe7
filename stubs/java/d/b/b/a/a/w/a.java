package d.b.b.a.a.w;

import android.util.Log;

/**
 * Stand-in for the ad service's log.
 */
public class a {
    public static void R1(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
