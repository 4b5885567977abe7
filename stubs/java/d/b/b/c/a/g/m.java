package d.b.b.c.a.g;

/**
 * Stand-in for the store's task completion source: a is its task, b(result) completes it.
 */
public class m<ResultT> {
    public final q<ResultT> a = new q<>();

    public void b(ResultT result) {
        a.complete(result);
    }
}
