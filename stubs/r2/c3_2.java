// Plain stand-in for a class of the ad and consent SDK (not the real SDK): the SDK's error log.
package r2;

import android.util.Log;

public final class c3_2 {
    public static void g(Throwable t) {
        Log.e("Ads", "Remote call failed", t);
    }
}
