/*
 * Handles a tap on a server row. It reads the row's server and the activity behind the listener.
 * Then it either opens the proxy at once or first goes through the activity's connectInterstitial,
 * depending on whether openCount is even.
 */
package app.proxylist;

import android.view.View;

import telegram.proxy.list.MainActivity;
import telegram.proxy.list.data.AppServer;

public final class ServerSelectClick implements View.OnClickListener {
    public final ProxyAdapter.ServerViewHolder serverHolder;
    public final ProxyAdapter.ServerClickListener listener;

    @Override
    public final void onClick(View view) {
        AppServer server = serverHolder.server;
        // The listener must be an ItemClickListener; any other implementation throws
        // ClassCastException here.
        MainActivity activity = ((ItemClickListener) listener).activity;
        // every other pick goes through an interstitial before connecting
        if (activity.openCount % 2 == 0) {
            // If a() is true, adShownCount is raised and the object goes to showAd; otherwise the
            // progress dialog is shown, but only while the activity is neither paused nor
            // finishing.
            if (activity.connectInterstitial.a()) {
                activity.adShownCount++;
                activity.showAd(activity.connectInterstitial);
            } else if (activity.progressDialog != null && !activity.paused && !activity.isFinishing()) {
                activity.progressDialog.show();
            }
            // On even counts the server is handed to ServerConnectCallback and is not opened here.
            activity.connectInterstitial.d(new ServerConnectCallback(activity, server));
        } else {
            activity.openProxy(server);
        }
    }

    public ServerSelectClick(ProxyAdapter.ServerViewHolder serverHolder, ProxyAdapter.ServerClickListener clickListener) {
        this.serverHolder = serverHolder;
        this.listener = clickListener;
    }
}
