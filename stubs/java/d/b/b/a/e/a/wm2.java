package d.b.b.a.e.a;

/**
 * Stand-in for the ad service's request built from its parameters.
 */
public class wm2 {
    public wm2(zm2 params) {
    }
}
