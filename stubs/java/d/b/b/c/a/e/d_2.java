package d.b.b.c.a.e;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the store's review manager: a the review service, b the main-thread handler
 * that the review activity answers on.
 */
public class d_2 implements a {
    public final h_2 a;
    public final Handler b = new Handler(Looper.getMainLooper());

    public d_2(Context context) {
        a = new h_2(context.getPackageName());
    }
}
