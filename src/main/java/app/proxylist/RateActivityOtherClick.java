/*
 * Second click handler for RateActivity with the same effect: each tap calls openStoreRating on
 * the activity given at construction.
 */
package app.proxylist;

import android.view.View;

import telegram.proxy.list.RateActivity;

public final class RateActivityOtherClick implements View.OnClickListener {
    public final RateActivity activity;

    public RateActivityOtherClick(RateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.openStoreRating();
    }
}
