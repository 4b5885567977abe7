/*
 * Handler whose x() callback hides the launch screen's progress bar, starts MainActivity, and then
 * shows the launch screen's interstitial ad through showAd.
 */
package app.proxylist;

import android.view.View;

import app.proxylist.dialog.MainRedirectHandler;
import telegram.proxy.list.LaunchScreenActivity;
import telegram.proxy.list.MainActivity;

public class AdCloseListener extends MainRedirectHandler {
    public final LaunchScreenActivity activity;

    public AdCloseListener(LaunchScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void x() {
        activity.progressBar.setVisibility(View.GONE);
        activity.startActivityOf(MainActivity.class);
        activity.progressBar.setVisibility(View.GONE);
        activity.showAd(activity.interstitialAd);
    }
}
