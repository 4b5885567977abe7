/*
 * Builds a new banner view for MainActivity, makes it adContainer's only child, sizes it and
 * requests an ad. The width comes from the container and the height from a banded rule on that
 * width, clamped by the screen height; both are in dp.
 */
package app.proxylist;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;

import telegram.mtproto.proxy.list.teleprox.telegramproxy.proxyfortelegram.R;
import telegram.proxy.list.MainActivity;

public final class ContainerPostTask implements Runnable {
    public final MainActivity activity;

    public ContainerPostTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.adView = new d.b.b.a.a.h_2(activity);
        activity.adView.setAdUnitId(activity.getString(R.string.adaptive_banner));
        activity.adContainer.removeAllViews();
        activity.adContainer.addView(activity.adView);
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics bounds = new DisplayMetrics();
        display.getMetrics(bounds);
        float density = bounds.density;
        float adWidthPixels = activity.adContainer.getWidth();
        // getWidth returns 0 before the container is measured, so the full screen width is used in
        // that case.
        if (adWidthPixels == 0) {
            adWidthPixels = bounds.widthPixels;
        }
        // Converts pixels to dp; for example, 1080 px at density 3.0 gives 360.
        int adWidth = (int)(adWidthPixels / density);
        // Stays -1 if resources, metrics or configuration are missing, which selects the fallback
        // size below.
        int screenHeightDp = -1;
        d.b.b.a.a.f_2 adSize = d.b.b.a.a.f_2.g;

        Context context = activity.getApplicationContext();
        // Falls back to the activity itself when no application context is returned.
        if (context == null) {
            context = activity;
        }

        Resources resources = context.getResources();
        if (resources != null) {
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            if (displayMetrics != null) {
                Configuration configuration = resources.getConfiguration();
                if (configuration != null) {
                    // the screen height is used whatever the orientation
                    screenHeightDp = Math.round((float) displayMetrics.heightPixels / displayMetrics.density);
                }
            }
        }


        if (screenHeightDp == -1) {
            adSize = d.b.b.a.a.f_2.o;
        } else {
            // Caps the height at 15% of the screen height and at 90; a 640 dp screen gives min(90,
            // 96) = 90.
            int maxAdHeight = Math.min(90, Math.round(((float) screenHeightDp) * 0.15f));
            int adHeight;
            // Wider banners scale their height with the width, with fixed heights of 81 and 68
            // between bands. A 360 dp width reaches the last branch: round(50 * 360 / 320) = 56.
            if (adWidth > 655) {
                adHeight = Math.round(90.0f * (((float) adWidth) / 728.0f));
            } else if (adWidth > 632) {
                adHeight = 81;
            } else if (adWidth > 526) {
                adHeight = Math.round(60.0f * (((float) adWidth) / 468.0f));
            } else if (adWidth > 432) {
                adHeight = 68;
            } else {
                adHeight = Math.round(50.0f * (((float) adWidth) / 320.0f));
            }
            // Never goes below 50, even past the cap: 56 with a cap of 90 stays 56, while a 300 dp
            // screen gives a cap of 45 and a result of 50.
            int bannerHeight = Math.max(Math.min(adHeight, maxAdHeight), 50);
            adSize = new d.b.b.a.a.f_2(adWidth, bannerHeight);
        }
        adSize.d_4 = true;

        activity.adView.setAdSize(adSize);
        d.b.b.a.a.e_2 request = new d.b.b.a.a.e_2(new d.b.b.a.a.e_2.a());
        activity.adView.a(request);
    }
}
