package app.proxylist;

import android.view.View;

import app.proxylist.dialog.SourceDialog;

import telegram.proxy.list.MainActivity;

/**
 * Opens the source picker; the chosen source is reported back to this activity through
 * ListenerHolder.
 */
public final class OpenSourceDialogClick implements View.OnClickListener {
    public final MainActivity activity;

    public OpenSourceDialogClick(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        new SourceDialog(activity.context, new ListenerHolder(activity)).show();
    }
}
