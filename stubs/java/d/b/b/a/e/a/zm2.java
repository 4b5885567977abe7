package d.b.b.a.e.a;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the ad service's request parameters: d the test device ids.
 */
public class zm2 {
    public final Set<String> d = new HashSet<>();
}
