/*
 * Click handler that finishes the WebActivity it was built with, closing that screen on any tap.
 */
package app.proxylist;

import android.view.View;

import telegram.proxy.list.WebActivity;

public final class WebCloseClick implements View.OnClickListener {
    public final WebActivity activity;

    @Override
    public final void onClick(View view) {
        activity.finish();
    }

    public WebCloseClick(WebActivity webActivity) {
        this.activity = webActivity;
    }
}
