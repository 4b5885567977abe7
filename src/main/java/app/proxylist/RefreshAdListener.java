/*
 * Ad listener whose m() callback asks MainActivity to load the same ad again under the same label;
 * no other callback is overridden.
 */
package app.proxylist;

import telegram.proxy.list.MainActivity;

public class RefreshAdListener extends d.b.b.a.a.c_2 {
    public final MainActivity activity;
    public final d.b.b.a.a.l ad;
    public final String label;

    public RefreshAdListener(MainActivity activity, d.b.b.a.a.l ad, String label) {
        this.activity = activity;
        this.ad = ad;
        this.label = label;
    }

    @Override
    public void m() {
        activity.loadAd(ad, label);
    }
}
