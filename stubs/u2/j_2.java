// Plain stand-in for a class of the ad and consent SDK (not the real SDK): a consent form.
package u2;

import android.app.Application;
import android.app.Dialog;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class j_2 {
    public final Application a;
    public final s_2 b = new s_2();
    public final l_2 d;
    public final Object e;
    public Dialog f;
    public n_2 g;
    public final AtomicBoolean h = new AtomicBoolean();
    public final AtomicReference<Object> i = new AtomicReference<>();
    public final AtomicReference<Object> j = new AtomicReference<>();
    public final AtomicReference<Object> k = new AtomicReference<>();

    public j_2(Application a, l_2 d) {
        this.a = a;
        this.d = d;
        this.e = new o_2(a);
    }
}
