package app.proxylist;

import telegram.proxy.list.MainActivity;

public class PingErrorHandler implements d.c.a.c_2.a {
    public final MainActivity activity;
    public PingErrorHandler(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void a(Exception e) {
        String message = e.getMessage();
        // Only messages containing "Unable to" are handled; any other failure is dropped without
        // logging.
        if (message != null && message.contains("Unable to")) {
            // the host is the first quoted part of the message
            String host = message.split("\"")[1];
            activity.logMessage("ping " + host + " error " + e.getMessage());
            // The adapter change is posted to the main thread through the shared executor.
            AppExecutors.Holder.instance.mainThread.execute(
                    new PingFailedTask(this, host)
            );
        }
    }

    @Override
    public void b(d.c.a.d.b_2 result) {
        // A host that answered shows its time; one that did not is marked unreachable.
        if (result.reachable)
            AppExecutors.Holder.instance.mainThread.execute(new PingUpdateTask(this, result.host, result));
        else
            AppExecutors.Holder.instance.mainThread.execute(new PingZeroTask(this, result.host));
    }
}
