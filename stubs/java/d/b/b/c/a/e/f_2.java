package d.b.b.c.a.e;

import com.google.android.play.core.review.ReviewInfo;

import d.b.b.c.a.g.m;

/**
 * Stand-in for the store's review request: completes its task with a ReviewInfo.
 */
public class f_2 implements Runnable {
    public final m<ReviewInfo> result;

    public f_2(h_2 service, m<ReviewInfo> result, m<ReviewInfo> failure) {
        this.result = result;
    }

    @Override
    public void run() {
        result.b(new ReviewInfo());
    }
}
