package app.proxylist;

import android.view.View;

import telegram.mtproto.proxy.list.teleprox.telegramproxy.proxyfortelegram.R;
import telegram.proxy.list.MainActivity;

public final class AskRateClick implements View.OnClickListener {
    public final MainActivity activity;

    public AskRateClick(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        RateDialog dialog = new RateDialog(activity.context);
        // The message is set after construction, so it replaces whatever RateDialog shows by
        // default.
        dialog.messageView.setText(R.string.ask_to_rate);
        dialog.show();
    }
}
