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
        LaunchScreenActivity true_activity = this.activity;
        // Only when this check passes does the retry show progress, hide the error view and try
        // the next screen again.
        if (SourcePages.isOnline(true_activity)) {
            true_activity.progressBar.setVisibility(View.VISIBLE);
            true_activity.errorView.setVisibility(View.GONE);
            true_activity.openNextScreen();
        }
    }
}
