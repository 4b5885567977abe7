package d.c.a.d;

/**
 * Stand-in for a network tool library's ping result: the host as pinged, whether it answered,
 * and d_4 the time in milliseconds.
 */
public class b_2 {
    public final String host;
    public final boolean reachable;
    public final float d_4;

    public b_2(String host, boolean reachable, float time) {
        this.host = host;
        this.reachable = reachable;
        this.d_4 = time;
    }
}
