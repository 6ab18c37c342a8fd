// Plain stand-in for a class of the ad and consent SDK (not the real SDK): SDK initialisation; the stand-in has nothing to set up.
package q2;

import android.content.Context;
import android.util.Log;

public final class g_2 {
    public static void i(Context context, a2.b_2 listener) {
        Log.d("Ads", "SDK stand-in initialised for " + context.getPackageName());
    }
}
