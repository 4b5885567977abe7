/*
 * On n, the instance, which must be an AdCloseListener, hides its activity's progress bar and
 * starts MainActivity; errorCode is ignored.
 */
package app.proxylist.dialog;

import android.view.View;

import app.proxylist.AdCloseListener;

import telegram.proxy.list.MainActivity;

public class MainRedirectHandler extends d.b.b.a.a.c_2 {
    @Override
    public void n(int errorCode) {
        AdCloseListener listener = (AdCloseListener) this;
        listener.activity.progressBar.setVisibility(View.GONE);
        listener.activity.startActivityOf(MainActivity.class);
    }
}
