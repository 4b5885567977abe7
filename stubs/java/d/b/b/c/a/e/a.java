package d.b.b.c.a.e;

/**
 * Stand-in for the store's in-app review manager type.
 */
public interface a {
}
