package d.b.b.c.a.e;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import d.b.b.c.a.g.m;

/**
 * Stand-in for the store's review result receiver: completes the review flow's task when the
 * review activity answers.
 */
public class c_2 extends ResultReceiver {
    public final m<Void> flow;

    public c_2(Handler handler, m<Void> flow) {
        super(handler);
        this.flow = flow;
    }

    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        flow.b(null);
    }
}
