/*
 * Builds a plain-text SEND intent and starts it from the held context; its text joins the
 * share_message string, the app's store link and the share_url_tail string.
 */
package app.proxylist;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import telegram.mtproto.proxy.list.teleprox.telegramproxy.proxyfortelegram.R;

public final class ShareAppClick implements View.OnClickListener {
    public final Context context;

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        StringBuilder sb = new StringBuilder();
        sb.append(context.getString(R.string.share_message));
        // The leading space keeps the link apart from the message; the tail string follows it with
        // no separator.
        sb.append(" https://play.google.com/store/apps/details?id=telegram.mtproto.proxy.list.teleprox.telegramproxy.proxyfortelegram");
        sb.append(context.getString(R.string.share_url_tail));
        intent.putExtra(Intent.EXTRA_TEXT, sb.toString());
        intent.setType("text/plain");
        context.startActivity(intent);
    }

    public ShareAppClick(Context context) {
        this.context = context;
    }
}
