/*
 * Handles the later choice of RateDialog: it adds one to a counter kept in shared preferences,
 * then closes the dialog.
 */
package app.proxylist;

import android.view.View;

import app.proxylist.dialog.AppPreferences;

public final class RateDialogLaterClick implements View.OnClickListener {
    public final RateDialog dialog;
    public RateDialogLaterClick(RateDialog rateDialog) {
        this.dialog = rateDialog;
    }

    @Override
    public final void onClick(View view) {
        AppPreferences prefs = AppPreferences.Holder.instance;
        // A missing key reads as 0, so the first tap stores 1.
        int counter = prefs.prefs.getInt("dialog_rate_counter", 0) + 1;
        prefs.prefs.edit().putInt("dialog_rate_counter", counter).apply();
        dialog.dismiss();
    }
}
