package d.b.b.c.a.g;

import java.util.ArrayDeque;

/**
 * Stand-in for the store's task: b keeps the completion listeners, c() runs them once the task
 * is complete, d() is the result and e() whether it succeeded.
 */
public class q<ResultT> {
    public final Listeners<ResultT> b = new Listeners<>();
    private boolean complete;
    private ResultT result;

    public void c() {
        if (!complete) return;
        for (f_2<ResultT> listener = b.poll(); listener != null; listener = b.poll()) {
            listener.a(this);
        }
    }

    public ResultT d() {
        return result;
    }

    public boolean e() {
        return complete;
    }

    void complete(ResultT value) {
        result = value;
        complete = true;
        c();
    }

    public static class Listeners<ResultT> extends ArrayDeque<f_2<ResultT>> {
        public void a(f_2<ResultT> listener) {
            add(listener);
        }
    }
}
