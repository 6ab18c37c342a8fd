// Plain stand-in for a class of the ad and consent SDK (not the real SDK): the consent-information update; it records status 1, not required.
package e0;

import android.app.Activity;

public final class g1_2 implements Runnable {
    public final Activity b;

    public g1_2(j1.k_2 runner, Activity b, u3.a_2 params, u3.b_2 onUpdated, u3.c_2 onFailed) {
        this.b = b;
    }

    @Override
    public void run() {
        u2.k0_2 info = (u2.k0_2) u2.d_2.a(b).h.d();
        info.a.b.edit().putInt("consent_status", 1).apply();
    }
}
