/*
 * Main-thread runnable that sets a failed host's ping to 0 in the adapter, which then shows its
 * rows as unreachable.
 */
package app.proxylist;

public final class PingFailedTask implements Runnable {
    public final PingErrorHandler owner;
    public final String host;

    public PingFailedTask(PingErrorHandler owner, String host) {
        this.owner = owner;
        this.host = host;
    }

    @Override
    public final void run() {
        owner.activity.proxyAdapter.updatePing(host, 0f);
    }
}
