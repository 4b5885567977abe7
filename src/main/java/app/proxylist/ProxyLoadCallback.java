/*
 * Callback for the proxy link parser that only keeps a reference to MainActivity.
 */
package app.proxylist;

import app.proxylist.dialog.ProxyLinkParser;
import telegram.proxy.list.MainActivity;

public class ProxyLoadCallback implements ProxyLinkParser.Callback {
    public final MainActivity activity;

    public ProxyLoadCallback(MainActivity activity) {
        this.activity = activity;
    }
}
