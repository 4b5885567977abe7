package d.b.b.a.a.u;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for the ad service's native ad types; b_2 is an ad image.
 */
public abstract class c_2 {
    public abstract static class b_2 {
        public abstract Drawable a();
    }
}
