/*
 * Holds the single cached ad and the flags that gate loading it; the two callback classes write
 * loadedAd, loading, showing and loadTime back into this object.
 */
package app.seltafen.internal;

import android.app.Activity;

import d.s0_2;

import java.util.Date;

import r2.t_2;
import r2.z2_2;

public final class AdManager {
    public r2.f_2 loadedAd = null;
    public boolean loading = false;
    public boolean showing = false;
    public long loadTime = 0;

    // A loaded ad counts as valid for four hours.
    public final boolean isAdValid() {
        // Example: an ad stored at loadTime T is valid while now − T < 14,400,000 ms (4 ×
        // 3,600,000). With no ad stored, the age is never checked.
        return this.loadedAd != null && (new Date().getTime() - this.loadTime) < 14400000;
    }

    public final void loadAd(Activity activity) {
        // Skips a second request while one is in flight or while a fresh ad is cached; loading is
        // cleared only by AdLoadCallback.
        if (this.loading || isAdValid()) {
            return;
        }
        this.loading = true;
        s0_2 requestOptions = new s0_2(14);
        v1.f_2 adRequest = new v1.f_2(requestOptions);
        AdLoadCallback adLoadCallback = new AdLoadCallback(this);
        if (activity == null) {
            throw new NullPointerException("Context cannot be null.");
        }
        o2.a_2.f();
        r2.o_2.a(activity);
        boolean adsFlagEnabled = ((Boolean) t_2.d.c()).booleanValue();
        // The request runs on the z2_2.b executor only when both flags read true; otherwise it is
        // built and started directly on this thread.
        if (adsFlagEnabled && ((Boolean) b2.m.d.c.a(r2.o_2.g)).booleanValue()) {
            z2_2.b.execute(new x1.a_2(activity, adRequest, adLoadCallback));
        } else {
            new r2.j_2(activity, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest.a, 1, adLoadCallback).a();
        }
    }
}
