// Plain stand-in for a class of the ad and consent SDK (not the real SDK): a posted task: 19 places the blank banner, 14 reports a loaded consent form.
package androidx.activity;

import com.valrolio.seltafen.SeltaFen;

public final class j_2 implements Runnable {
    public final int a;
    public final Object b;

    public j_2(int a, Object b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        if (a == 19) {
            SeltaFen activity = (SeltaFen) b;
            v1.h_2 banner = new v1.h_2(activity);
            activity.adContainer.addView(banner);
            activity.adView = banner;
        } else if (a == 14) {
            u2.j_2 form = (u2.j_2) b;
            u2.i_2 listeners = (u2.i_2) form.i.get();
            if (listeners != null) {
                listeners.a.b(form);
            }
        }
    }
}
