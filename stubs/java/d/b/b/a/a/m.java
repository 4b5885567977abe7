package d.b.b.a.a;

/**
 * Stand-in for the ad service's load error.
 */
public class m {
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public final int code;
    public final String message;

    public m(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
