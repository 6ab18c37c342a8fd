// Plain stand-in for a class of the ad and consent SDK (not the real SDK): an ad's remote side: showing the blank ad reports 'showed', then 'dismissed'.
package r2;

import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

public final class a_2 {
    public final g_2 c;

    public a_2(g_2 c) {
        this.c = c;
    }

    public Parcel W() throws RemoteException {
        return Parcel.obtain();
    }

    public void Y(Parcel parcel, int code) throws RemoteException {
        parcel.recycle();
        y3.d_2 callback = c.a;
        if (callback != null) {
            callback.N();
            new Handler(Looper.getMainLooper()).post(callback::L);
        }
    }
}
