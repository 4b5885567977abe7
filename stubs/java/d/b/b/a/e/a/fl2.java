package d.b.b.a.e.a;

import android.os.RemoteException;

/**
 * Stand-in for the banner's manager: y() resume, j() pause, destroy().
 */
public class fl2 {
    public boolean paused;
    public boolean destroyed;

    public void y() throws RemoteException {
        paused = false;
    }

    public void j() throws RemoteException {
        paused = true;
    }

    public void destroy() throws RemoteException {
        destroyed = true;
    }
}
