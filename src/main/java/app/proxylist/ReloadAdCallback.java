/*
 * Ad listener that dismisses MainActivity's progress dialog in both of its callbacks. m() reloads
 * the same ad under its label, and x() shows the ad and logs the label.
 */
package app.proxylist;

import telegram.proxy.list.MainActivity;

public class ReloadAdCallback extends d.b.b.a.a.c_2 {
    public final MainActivity activity;
    public final d.b.b.a.a.l ad;
    public final String label;

    public ReloadAdCallback(MainActivity activity, d.b.b.a.a.l ad, String label) {
        this.activity = activity;
        this.ad = ad;
        this.label = label;
    }

    @Override
    public void m() {
        activity.dismissProgressDialog();
        activity.loadAd(ad, label);
    }

    @Override
    public void x() {
        activity.dismissProgressDialog();
        // The cap uses the activity's shared counter: counts 0 to 3 allow a show, and once the
        // count reaches 4 this call only dismisses the dialog.
        if (activity.adShownCount < 4) {
            activity.adShownCount++;
            activity.showAd(ad);
            activity.logMessage("ad shown: " + label);
        }
    }
}
