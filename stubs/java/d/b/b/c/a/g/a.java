package d.b.b.c.a.g;

/**
 * Stand-in for the store's task completion listener.
 */
public interface a<ResultT> {
    void a(q<ResultT> task);
}
