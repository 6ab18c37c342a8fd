// Plain stand-in for a class of the ad and consent SDK (not the real SDK): the ad flags' set-up, with flag g.
package r2;

import android.content.Context;

public final class o_2 {
    public static final t_2 g = new t_2();

    public static void a(Context context) {
    }
}
