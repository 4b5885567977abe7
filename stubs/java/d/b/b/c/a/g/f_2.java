package d.b.b.c.a.g;

import java.util.concurrent.Executor;

/**
 * Stand-in for the store's listener entry: runs its listener through its executor.
 */
public class f_2<ResultT> {
    public final Executor executor;
    public final a<ResultT> listener;

    public f_2(Executor executor, a<ResultT> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public void a(q<ResultT> task) {
        executor.execute(() -> listener.a(task));
    }
}
