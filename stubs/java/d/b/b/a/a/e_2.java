package d.b.b.a.a;

/**
 * Stand-in for the ad service's ad request and its builder.
 */
public class e_2 {
    public e_2(a builder) {
    }

    public static class a {
    }
}
