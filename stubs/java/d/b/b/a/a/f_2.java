package d.b.b.a.a;

/**
 * Stand-in for the ad service's ad size in dp: g the standard banner, o the invalid size.
 */
public class f_2 {
    public static final f_2 g = new f_2(320, 50);
    public static final f_2 o = new f_2(0, 0);
    public final int width;
    public final int height;
    public boolean d_4;

    public f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
