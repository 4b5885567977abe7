/*
 * Click handler that forwards every tap to openStoreRating on the RateActivity it was built with,
 * and ignores the clicked view.
 */
package app.proxylist;

import android.view.View;

import telegram.proxy.list.RateActivity;

public final class RateActivityButtonClick implements View.OnClickListener {
    public final RateActivity activity;

    public RateActivityButtonClick(RateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.openStoreRating();
    }
}
