// Plain stand-in for a class of the ad and consent SDK (not the real SDK): a provider: d() gives its value.
package u2;

import java.util.function.Supplier;

public final class f0_2 {
    public final Supplier<Object> a;

    public f0_2(Supplier<Object> a) {
        this.a = a;
    }

    public Object d() {
        return a.get();
    }
}
