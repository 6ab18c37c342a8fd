// Plain stand-in for a class of the ad and consent SDK (not the real SDK): a banner's delegate: F resume, p pause, D destroy; the blank banner has nothing to do.
package b2;

import android.os.RemoteException;

public class z_2 {
    public void F() throws RemoteException {
    }

    public void p() throws RemoteException {
    }

    public void D() throws RemoteException {
    }
}
