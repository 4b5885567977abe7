/*
 * Source-selection listener for the source dialog that keeps a reference to MainActivity and
 * defines nothing more.
 */
package app.proxylist;

import app.proxylist.dialog.SourceDialog;
import telegram.proxy.list.MainActivity;

public final class ListenerHolder implements SourceDialog.SourceSelectListener {
    public final MainActivity activity;

    public ListenerHolder(MainActivity activity) {
        this.activity = activity;
    }

}
