/*
 * Adapter server click listener that only keeps a reference to MainActivity.
 */
package app.proxylist;

import telegram.proxy.list.MainActivity;

public final class ItemClickListener implements ProxyAdapter.ServerClickListener {
    public final MainActivity activity;
    public ItemClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
