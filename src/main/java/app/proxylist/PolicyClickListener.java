package app.proxylist;

import android.content.Intent;
import android.view.View;

import app.proxylist.dialog.BaseActivity;
import telegram.mtproto.proxy.list.teleprox.telegramproxy.proxyfortelegram.R;
import telegram.proxy.list.MainActivity;
import telegram.proxy.list.WebActivity;

public final class PolicyClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public PolicyClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BaseActivity this_ = this.activity;
        // The page address is passed as the url extra, taken from the privacy resource.
        Intent intent = new Intent(this_.context, WebActivity.class);
        intent.putExtra("url", this_.context.getString(R.string.privacy));
        this_.context.startActivity(intent);
    }
}
