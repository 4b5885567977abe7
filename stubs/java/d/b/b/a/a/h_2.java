package d.b.b.a.a;

import android.content.Context;
import android.widget.FrameLayout;

import d.b.b.a.e.a.fl2;
import d.b.b.a.e.a.ym2;

/**
 * Stand-in for the ad service's banner view: an empty view that holds its unit id and size;
 * loading a request gives it the manager that the screen resumes, pauses and destroys.
 */
public class h_2 extends FrameLayout {
    public final ym2 b = new ym2();
    public String adUnitId;
    public f_2 adSize;

    public h_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(f_2 adSize) {
        this.adSize = adSize;
    }

    public void a(e_2 request) {
        if (b.h == null) b.h = new fl2();
    }
}
