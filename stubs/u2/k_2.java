// Plain stand-in for a class of the ad and consent SDK (not the real SDK): the consent form loader: a gives a form builder, b the form content (none here).
package u2;

import androidx.appcompat.widget.b0_2;

import java.util.concurrent.atomic.AtomicReference;

public final class k_2 {
    public final f0_2 a;
    public final AtomicReference<l_2> b = new AtomicReference<>();

    public k_2(d_2 sdk) {
        this.a = new f0_2(() -> new b0_2(sdk));
    }
}
