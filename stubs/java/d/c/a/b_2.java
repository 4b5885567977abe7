package d.c.a;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Stand-in for a network tool library's ping run: resolves the host, checks that it is
 * reachable within the timeout and times that check.
 */
public class b_2 implements Runnable {
    public final c_2 ping;
    public final c_2.a listener;

    public b_2(c_2 ping, c_2.a listener) {
        this.ping = ping;
        this.listener = listener;
    }

    @Override
    public void run() {
        InetAddress address;
        try {
            address = InetAddress.getByName(ping.a);
        } catch (UnknownHostException e) {
            listener.a(new UnknownHostException(
                    "Unable to resolve host \"" + ping.a + "\": No address associated with hostname"));
            return;
        }
        try {
            long start = System.nanoTime();
            boolean reachable = address.isReachable(ping.c.a);
            float millis = (System.nanoTime() - start) / 1e6f;
            listener.b(new d.c.a.d.b_2(ping.a, reachable, millis));
        } catch (IOException e) {
            listener.a(e);
        }
    }
}
