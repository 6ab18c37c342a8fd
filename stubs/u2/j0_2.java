// Plain stand-in for a class of the ad and consent SDK (not the real SDK): a consent error; a() reports it.
package u2;

import android.util.Log;

public final class j0_2 {
    public final String a;

    public j0_2(String a, int code) {
        this.a = a;
    }

    public void a() {
        Log.w("UserMessaging", a);
    }
}
