package d.c.a.d;

/**
 * Stand-in for a network tool library's ping options: a the timeout in milliseconds.
 */
public class a {
    public int a = 1000;
}
