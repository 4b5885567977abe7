/*
 * Click handler that first closes every open drawer of the main activity and then shows the source
 * picker, whose result reaches the activity through ListenerHolder.
 */
package app.proxylist;

import android.view.View;

import app.proxylist.dialog.SourceDialog;

import telegram.proxy.list.MainActivity;

public final class RefreshSourceClick implements View.OnClickListener {
    public final MainActivity activity;

    public RefreshSourceClick(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.drawer.closeDrawers();
        new SourceDialog(activity.context, new ListenerHolder(activity)).show();
    }
}
