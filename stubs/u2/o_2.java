// Plain stand-in for a class of the ad and consent SDK (not the real SDK): makes a consent form's web view.
package u2;

import android.content.Context;

public final class o_2 {
    public final Context a;

    public o_2(Context a) {
        this.a = a;
    }

    public n_2 d() {
        return new n_2(a);
    }
}
