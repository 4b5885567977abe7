/*
 * Builds a titleless dialog from the dialog_info layout and stretches it to full width. Its share
 * button gets a ShareAppClick made from the same context.
 */
package app.proxylist;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import telegram.mtproto.proxy.list.teleprox.telegramproxy.proxyfortelegram.R;

public class InfoDialog extends Dialog {

    public InfoDialog(Context context) {
        super(context, R.style.AppDialog);
        // This must come before setContentView, because a window rejects feature requests once its
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_info);
        if (getWindow() != null) {
            getWindow().setLayout(MATCH_PARENT, WRAP_CONTENT);
        }
        findViewById(R.id.share).setOnClickListener(new ShareAppClick(context));
    }

}
