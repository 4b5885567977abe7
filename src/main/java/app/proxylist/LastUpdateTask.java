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
        MainActivity activity = this.activity;
        // The cast makes the value a single format argument for the last_update placeholder.
        activity.updateTimeView.setText(activity.getString(R.string.last_update, (Object)this.lastUpdate));
    }
}
