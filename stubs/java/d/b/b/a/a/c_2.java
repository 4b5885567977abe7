package d.b.b.a.a;

/**
 * Stand-in for the ad service's ad listener: m() closed, x() loaded, n(int) and s(m) failed.
 */
public abstract class c_2 {
    public void m() {
    }

    public void x() {
    }

    public void n(int errorCode) {
    }

    public void s(m error) {
    }
}
