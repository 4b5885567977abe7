package d.b.b.a.e.a;

/**
 * Stand-in for the banner's manager holder: h is set once the banner loads.
 */
public class ym2 {
    public fl2 h;
}
