// Plain stand-in for a class of the ad and consent SDK (not the real SDK): the background loader path; it hands on to the same loader as the main path.
package x1;

import android.app.Activity;

public final class a_2 implements Runnable {
    public final Activity a;
    public final v1.f_2 b;
    public final i.f_2 c;

    public a_2(Activity a, v1.f_2 b, i.f_2 c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void run() {
        new r2.j_2(a, null, b.a, 1, c).a();
    }
}
