/*
 * Click handler that opens a new InfoDialog on the main activity's context on each tap; nothing is
 * kept between taps.
 */
package app.proxylist;

import android.view.View;

import telegram.proxy.list.MainActivity;

public final class ShowInfoDialogClick implements View.OnClickListener {
    public final MainActivity activity;

    public ShowInfoDialogClick(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        new InfoDialog(activity.context).show();
    }
}
