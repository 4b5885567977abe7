package app.proxylist;

import android.view.View;

import telegram.proxy.list.MainActivity;
import telegram.proxy.list.data.AppServer;

public final class ServerSelectClick implements View.OnClickListener {
    public final ProxyAdapter.ServerHolder serverHolder;
    public final ProxyAdapter.ItemClickListener listener;

    @Override
    public final void onClick(View view) {
        AppServer server = serverHolder.server;
        serverHolder.e();
        MainActivity activity = ((ItemClickListenerImpl) listener).activity;
        // every other pick goes through an interstitial before connecting
        if (activity.clickCount % 2 == 0) {
            // An ad that is already loaded is shown at once; otherwise the loading dialog covers
            // the wait, but only while the activity is visible and not finishing.
            if (activity.interstitialAd.a()) {
                activity.adShowCount++;
                activity.showAd(activity.interstitialAd);
            } else if (activity.progressDialog != null && !activity.paused && !activity.isFinishing()) {
                activity.progressDialog.show();
            }
            // On even counts the server is handed to ServerAdListener and is not opened here.
            activity.interstitialAd.d(new ServerAdListener(activity, server));
        } else {
            activity.openServer(server);
        }
    }

    public ServerSelectClick(ProxyAdapter.ServerHolder serverHolder, ProxyAdapter.ItemClickListener clickListener) {
        this.serverHolder = serverHolder;
        this.listener = clickListener;
    }
}
