/*
 * Ad listener that does not touch the progress dialog. m() reloads the same ad under its label,
 * and x() shows the ad and logs the label while adShownCount is below 4, raising the count first.
 */
package app.proxylist;

import telegram.proxy.list.MainActivity;

public class ShowAdCallback extends d.b.b.a.a.c_2 {
    public final MainActivity activity;
    public final d.b.b.a.a.l ad;
    public final String label;

    public ShowAdCallback(MainActivity activity, d.b.b.a.a.l ad, String label) {
        this.activity = activity;
        this.ad = ad;
        this.label = label;
    }

    @Override
    public void m() {
        activity.loadAd(ad, label);
    }

    @Override
    public void x() {
        if (activity.adShownCount < 4) {
            activity.adShownCount++;
            activity.showAd(ad);
            activity.logMessage("ad shown: " + label);
        }
    }
}
