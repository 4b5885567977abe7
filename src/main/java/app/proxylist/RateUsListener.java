/*
 * Click handler that opens the app's store page with a VIEW intent on its web address. If no
 * installed app can handle the intent, the exception is caught and nothing happens.
 */
package app.proxylist;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import telegram.proxy.list.MainActivity;

public final class RateUsListener implements View.OnClickListener {
    public final MainActivity activity;

    public RateUsListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        try {
            activity.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=telegram.mtproto.proxy.list.teleprox.telegramproxy.proxyfortelegram")));
        }
        catch (ActivityNotFoundException e) { }
    }
}
