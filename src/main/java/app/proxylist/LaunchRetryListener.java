/*
 * Retry handler for the launch screen. Only when the device is online does it show the progress
 * bar, hide the error view and call openNextScreen again; offline taps do nothing.
 */
package app.proxylist;

import android.view.View;

import telegram.proxy.list.LaunchScreenActivity;
import telegram.proxy.list.remote.SourcePages;

public final class LaunchRetryListener implements View.OnClickListener {
    public final LaunchScreenActivity activity;
    public LaunchRetryListener(LaunchScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (SourcePages.isOnline(activity)) {
            activity.progressBar.setVisibility(View.VISIBLE);
            activity.errorView.setVisibility(View.GONE);
            activity.openNextScreen();
        }
    }
}
