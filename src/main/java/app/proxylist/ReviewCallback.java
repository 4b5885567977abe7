/*
 * Completion listener for the in-app review request. Only when task.e() is true does it read the
 * result as ReviewInfo and start the Play Core dialog wrapper activity. The intent carries the
 * review confirmation intent, the current system UI visibility flags and a result receiver built
 * from the manager's b field.
 */
package app.proxylist;

import android.app.Activity;
import android.content.Intent;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;

import telegram.proxy.list.MainActivity;

public final class ReviewCallback implements d.b.b.c.a.g.a {
    public final MainActivity activity;
    public final d.b.b.c.a.e.a reviewManager;

    public ReviewCallback(MainActivity mainActivity, d.b.b.c.a.e.a reviewManager) {
        this.activity = mainActivity;
        this.reviewManager = reviewManager;
    }

    @Override
    public void a(d.b.b.c.a.g.q task) {
        launchReviewFlow(task);
    }

    public final void launchReviewFlow(d.b.b.c.a.g.q task) {
        if (task.e()) {
            ReviewInfo reviewInfo = (ReviewInfo) task.d();
            d.b.b.c.a.e.d_2 manager = (d.b.b.c.a.e.d_2) reviewManager;
            // The cast requires MainActivity's context to be an Activity; its window supplies the
            // visibility flags below.
            Activity activity = (Activity) this.activity.context;
            Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
            intent.putExtra("confirmation_intent", reviewInfo.a());
            intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
            // This task source exists only inside the result receiver.
            d.b.b.c.a.g.m taskSource = new d.b.b.c.a.g.m<>();
            intent.putExtra("result_receiver", new d.b.b.c.a.e.c_2(manager.b, taskSource));
            activity.startActivity(intent);
        }
    }
}
