package d.c.a;

/**
 * Stand-in for a network tool library's ping: a the host, c the options; a listener hears an
 * error (a) or a result (b).
 */
public class c_2 {
    public String a;
    public final d.c.a.d.a c = new d.c.a.d.a();

    public interface a {
        void a(Exception e);

        void b(d.c.a.d.b_2 result);
    }
}
