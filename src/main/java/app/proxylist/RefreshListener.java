/*
 * Connects the swipe-to-refresh gesture to MainActivity, so each pull calls reload on the activity
 * given at construction.
 */
package app.proxylist;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import telegram.proxy.list.MainActivity;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final MainActivity activity;

    public RefreshListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.reload();
    }
}
