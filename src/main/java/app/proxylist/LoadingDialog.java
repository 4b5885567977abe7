/*
 * Dialog in the app's dialog style that shows the loading layout at full screen width, with its
 * height wrapped to the content.
 */
package app.proxylist;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Dialog;
import android.content.Context;

import telegram.mtproto.proxy.list.teleprox.telegramproxy.proxyfortelegram.R;

public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.AppDialog);
        setContentView(R.layout.dialog_loading);
        // getWindow() can return null, so the layout is set only when a window exists.
        if (getWindow() != null) {
            getWindow().setLayout(MATCH_PARENT, WRAP_CONTENT);
        }
    }

}
