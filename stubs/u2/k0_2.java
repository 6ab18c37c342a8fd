// Plain stand-in for a class of the ad and consent SDK (not the real SDK): the consent information: a holds its preferences, b its task runner.
package u2;

import android.content.SharedPreferences;

public final class k0_2 {
    public final r_2 a;
    public final j1.k_2 b = new j1.k_2();

    public k0_2(SharedPreferences preferences) {
        this.a = new r_2(preferences);
    }
}
