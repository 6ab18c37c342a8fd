// Plain stand-in for a class of the ad and consent SDK (not the real SDK): the holder of the consent preferences.
package u2;

import android.content.SharedPreferences;

public final class r_2 {
    public final SharedPreferences b;

    public r_2(SharedPreferences b) {
        this.b = b;
    }
}
