/*
 * Main-thread runnable that sets an unreachable host's ping to 0, so the adapter shows its rows as
 * unreachable.
 */
package app.proxylist;

public final class PingZeroTask implements Runnable {
    public final PingErrorHandler owner;
    public final String host;

    public PingZeroTask(PingErrorHandler owner, String host) {
        this.owner = owner;
        this.host = host;
    }

    @Override
    public final void run() {
        owner.activity.proxyAdapter.updatePing(host, 0f);
    }
}
