/*
 * Runnable that formats the stored time string into the last_update resource and writes it to
 * MainActivity's updateTimeView. Because it touches a view, it must run on the main thread.
 */
package app.proxylist;

import telegram.mtproto.proxy.list.teleprox.telegramproxy.proxyfortelegram.R;
import telegram.proxy.list.MainActivity;

public final class LastUpdateTask implements Runnable {
    public final MainActivity activity;
    public final String lastUpdate;

    public LastUpdateTask(MainActivity activity, String lastUpdate) {
        this.activity = activity;
        this.lastUpdate = lastUpdate;
    }

    @Override
    public final void run() {
        activity.updateTimeView.setText(activity.getString(R.string.last_update, lastUpdate));
    }
}
