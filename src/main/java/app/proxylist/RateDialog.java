/*
 * Modal rate-us dialog that shows its layout without a title, at full width and centred. It wires
 * the positive and negative buttons to their own click handlers, each of which receives this
 * dialog.
 */
package app.proxylist;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

import telegram.mtproto.proxy.list.teleprox.telegramproxy.proxyfortelegram.R;

public class RateDialog extends Dialog {

    public Context context;
    public TextView messageView;

    public RateDialog(Context context) {
        super(context, R.style.AppDialog);
        this.context = context;
        // Must be called before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_rate_us);
        messageView = findViewById(R.id.textView10);
        if (getWindow() != null) {
            getWindow().setLayout(MATCH_PARENT, WRAP_CONTENT);
            getWindow().setGravity(Gravity.CENTER);
        }
        findViewById(R.id.positive).setOnClickListener(new RateDialogPositiveClick(this));
        findViewById(R.id.negative).setOnClickListener(new RateDialogLaterClick(this));
        // Neither the back key nor a tap outside closes the dialog, so the user has to press one
        // of its buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

}
