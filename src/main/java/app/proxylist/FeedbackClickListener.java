/*
 * Click handler that opens an email composer with a prefilled subject and body, using a VIEW
 * intent on a mailto URI. If no app can handle it, a short toast says so.
 */
package app.proxylist;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import telegram.proxy.list.MainActivity;

public final class FeedbackClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public FeedbackClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The subject and body are URI-encoded so that spaces and symbols survive in the query
        // part.
        String uriText =
                "mailto:feedback@mail.example" +
                        "?&subject=" + Uri.encode("Hi!") +
                        "&body=" + Uri.encode("body");
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(uriText));
        try {
            activity.context.startActivity(intent);
        }
        catch (ActivityNotFoundException e) {
            if (activity.context != null) {
                Toast.makeText(activity.context, "didn't found a proper Email app to open", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
