package d.b.b.a.e.a;

/**
 * Stand-in for the ad service's request built from its parameters.
 */
public class wm2 {
    public final zm2 params;

    public wm2(zm2 params) {
        this.params = params;
    }
}
