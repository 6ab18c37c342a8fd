// Plain stand-in for a class of the ad and consent SDK (not the real SDK): the app-open ad loader; it answers on the main thread with a blank ad.
package r2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class j_2 {
    public final i.f_2 e;

    public j_2(Context context, String adUnitId, Object request, int orientation, i.f_2 callback) {
        this.e = callback;
    }

    public void a() {
        new Handler(Looper.getMainLooper()).post(() -> e.h(new f_2()));
    }
}
