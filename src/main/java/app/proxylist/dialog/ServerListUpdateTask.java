/*
 * Runs on the main thread with the servers scraped by FetchServersTask and publishes them to
 * MainActivity. It always stops the refresh spinner. For a non-empty list, it appends the servers
 * to the activity's items and stores the current time as last_saved_time. When online it starts
 * one ping thread per server, then posts the formatted time to LastUpdateTask. An empty list only
 * shows the something_wrong toast.
 */
package app.proxylist.dialog;

import android.content.Context;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.proxylist.AppExecutors;
import app.proxylist.LastUpdateTask;
import app.proxylist.PingErrorHandler;
import app.proxylist.ProxyLoadCallback;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import telegram.mtproto.proxy.list.teleprox.telegramproxy.proxyfortelegram.R;
import telegram.proxy.list.MainActivity;
import telegram.proxy.list.data.AppServer;
import telegram.proxy.list.remote.SourcePages;

public final class ServerListUpdateTask implements Runnable {
    public final ProxyLinkParser.Callback callback;
    public final List<AppServer> servers;

    public ServerListUpdateTask(ProxyLinkParser.Callback callback, List<AppServer> servers) {
        this.callback = callback;
        this.servers = servers;
    }

    @Override
    public final void run() {
        // The callback must be a ProxyLoadCallback, whose activity is the screen being updated.
        ProxyLoadCallback loadCallback = (ProxyLoadCallback) callback;
        SwipeRefreshLayout swipeRefresh = loadCallback.activity.swipeRefresh;
        swipeRefresh.setRefreshing(false);
        if (!servers.isEmpty()) {
            AppPreferences prefs = loadCallback.activity.preferences;
            prefs.prefs.edit().putLong("last_saved_time", System.currentTimeMillis()).apply();
            MainActivity activity = loadCallback.activity;
            // Servers are appended to items; nothing here clears earlier entries.
            activity.items.addAll(servers);
            activity.proxyAdapter.notifyDataSetChanged();
            // When offline, only the toast is shown and no pings start; the list and
            // timestamp are still kept.
            if (!SourcePages.isOnline(activity)) {
                String message = activity.getString(R.string.not_connected_to_internet);
                Context context = activity.context;
                if (context != null) {
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                }
            } else {
                for (int i = 0; i < servers.size(); i++) {
                    String hostname = servers.get(i).hostname;
                    activity.logMessage("pining " + hostname + " begun");
                    d.c.a.c_2 ping = new d.c.a.c_2();
                    ping.a = hostname;
                    d.c.a.d.a options = ping.c;
                    // Math.max(500, 1000) is always 1000, so field a of ping.c is set to 1000.
                    options.a = Math.max(500, 1000);
                    PingErrorHandler pingCallback = new PingErrorHandler(activity);
                    // Starts one thread per server; results come back through PingErrorHandler.
                    new Thread(new d.c.a.b_2(ping, pingCallback)).start();
                }
            }
            // The pattern gives a two-digit year, month and day, then the time in 24-hour form, in
            // the default locale.
            DateFormat format = new SimpleDateFormat("yy/MM/dd HH:mm", Locale.getDefault());
            Date date = new Date();
            // apply updates the in-memory preferences at once, so this reads back the time written
            // above, just before the pings started.
            date.setTime(activity.preferences.prefs.getLong("last_saved_time", 0L));
            String lastSaved = format.format(date);
            AppExecutors.Holder.instance.mainThread.execute(new LastUpdateTask(activity, lastSaved));
        } else {
            MainActivity activity = loadCallback.activity;
            String message = activity.getString(R.string.something_wrong);
            Context context = activity.context;
            if (context != null) {
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            }
        }
    }
}
