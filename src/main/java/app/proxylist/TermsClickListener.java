/*
 * Click handler that starts WebActivity from MainActivity's context with the terms_url string
 * resource as the "url" extra, the same flow the privacy policy listener uses.
 */
package app.proxylist;

import android.content.Intent;
import android.view.View;

import telegram.mtproto.proxy.list.teleprox.telegramproxy.proxyfortelegram.R;
import telegram.proxy.list.MainActivity;
import telegram.proxy.list.WebActivity;

public final class TermsClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public TermsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity.context, WebActivity.class);
        intent.putExtra("url", activity.context.getString(R.string.terms_url));
        activity.context.startActivity(intent);
    }
}
