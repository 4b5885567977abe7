/*
 * Main-thread runnable that writes the d_4 value of a reachable host's ping result into the
 * adapter, refreshing every row with that hostname.
 */
package app.proxylist;

public final class PingUpdateTask implements Runnable {
    public final PingErrorHandler owner;
    public final String host;
    public final d.c.a.d.b_2 pingInfo;

    public PingUpdateTask(PingErrorHandler owner, String host, d.c.a.d.b_2 pingInfo) {
        this.owner = owner;
        this.host = host;
        this.pingInfo = pingInfo;
    }

    @Override
    public final void run() {
        owner.activity.proxyAdapter.updatePing(host, pingInfo.d_4);
    }
}
