package d.b.b.a.a.y.b;

import android.content.Context;
import android.util.Log;

import d.b.b.c.a.e.d_2;

/**
 * Stand-in for the ad service's start and the store's review manager factory.
 */
public class o0 {
    public static void m(Context context) {
        Log.i("Ads", "ads started (stand-in, no ad is served)");
    }

    public static d.b.b.c.a.e.a k(Context context) {
        return new d_2(context);
    }
}
