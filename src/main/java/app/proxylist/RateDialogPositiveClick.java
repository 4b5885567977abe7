/*
 * Handles the positive choice of RateDialog: it records that choice in shared preferences and
 * opens the app's store page through a VIEW intent.
 */
package app.proxylist;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.proxylist.dialog.AppPreferences;

public final class RateDialogPositiveClick implements View.OnClickListener {
    public final RateDialog dialog;

    @Override
    public final void onClick(View view) {
        try {
            // The flag is written before the launch, so it stays set even when no activity can
            // handle the link.
            AppPreferences.Holder.instance.prefs.edit().putBoolean("dialog_rate_positive", true).apply();
            dialog.context.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse("https://play.google.com/store/apps/details?id=telegram.mtproto.proxy.list.teleprox.telegramproxy.proxyfortelegram")));
            dialog.dismiss();
        } catch (ActivityNotFoundException e) {
            dialog.dismiss();
            e.printStackTrace();
        }
    }

    public RateDialogPositiveClick(RateDialog rateDialog) {
        this.dialog = rateDialog;
    }
}
