/*
 * Interstitial listener used when connecting to a server, and each callback first dismisses the
 * progress dialog. m() and s() then reload the connect interstitial and open the chosen server's
 * proxy, so an error still leads to the proxy. x() increments the shown count through a static
 * helper and displays the ad.
 */
package app.proxylist;

import telegram.proxy.list.MainActivity;
import telegram.proxy.list.data.AppServer;

public class ServerConnectCallback extends d.b.b.a.a.c_2 {
    public final MainActivity activity;
    public final AppServer server;

    public ServerConnectCallback(MainActivity activity, AppServer server) {
        this.activity = activity;
        this.server = server;
    }

    @Override
    public void m() {
        activity.dismissProgressDialog();
        activity.loadAd(activity.connectInterstitial, "connect");
        activity.openProxy(server);
    }

    @Override
    public void x() {
        activity.dismissProgressDialog();
        MainActivity.incrementAdShownCount(activity);
        activity.showAd(activity.connectInterstitial);
    }

    @Override
    public void s(d.b.b.a.a.m error) {
        activity.dismissProgressDialog();
        activity.loadAd(activity.connectInterstitial, "connect");
        activity.openProxy(server);
    }
}
