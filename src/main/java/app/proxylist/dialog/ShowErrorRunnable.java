/*
 * Main-thread error path for a failed proxy load: it stops the refresh spinner of the callback's
 * activity and shows something_wrong as a long toast.
 */
package app.proxylist.dialog;

import android.content.Context;
import android.widget.Toast;

import app.proxylist.ProxyLoadCallback;

import telegram.mtproto.proxy.list.teleprox.telegramproxy.proxyfortelegram.R;
import telegram.proxy.list.MainActivity;

public final class ShowErrorRunnable implements Runnable {
    public final ProxyLinkParser.Callback callback;

    public ShowErrorRunnable(ProxyLinkParser.Callback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Like ServerListUpdateTask, this needs the callback to be a ProxyLoadCallback.
        ProxyLoadCallback loadCallback = (ProxyLoadCallback) callback;
        loadCallback.activity.swipeRefresh.setRefreshing(false);
        MainActivity activity = loadCallback.activity;
        String message = activity.getString(R.string.something_wrong);
        Context context = activity.context;
        // A null context skips the toast, but the spinner has already been stopped.
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }
}
