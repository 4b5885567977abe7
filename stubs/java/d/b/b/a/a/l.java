package d.b.b.a.a;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import d.b.b.a.e.a.wm2;

/**
 * Stand-in for the ad service's interstitial ad. No ad is fetched or shown: a load reports
 * loaded on a later turn of the main thread, or a network error when the device is offline
 * then; a shown ad reports closed on a later turn. Each report goes to the listener set last.
 */
public class l {
    public final Loader a_4 = new Loader();
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private c_2 listener;
    private boolean loading;
    private boolean loaded;

    public l(Context context) {
        this.context = context;
    }

    public void e(String adUnitId) {
    }

    public boolean a() {
        return loaded;
    }

    public boolean b() {
        return loading;
    }

    public void d(c_2 listener) {
        this.listener = listener;
    }

    public void g() {
        if (loaded) {
            loaded = false;
            handler.post(() -> {
                if (listener != null) listener.m();
            });
        }
    }

    public class Loader {
        public void b(wm2 request) {
            loading = true;
            handler.post(() -> {
                loading = false;
                ConnectivityManager manager =
                        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo network = manager.getActiveNetworkInfo();
                loaded = network != null && network.isConnected();
                if (listener == null) return;
                if (loaded) {
                    listener.x();
                } else {
                    listener.n(m.ERROR_CODE_NETWORK_ERROR);
                    listener.s(new m(m.ERROR_CODE_NETWORK_ERROR, "Network Error"));
                }
            });
        }
    }
}
