// Plain stand-in for a class of the ad and consent SDK (not the real SDK): the holder of the runtime flag reader.
package b2;

import r2.t_2;

public final class m {
    public static final m d = new m();
    public final t_2 c = new t_2();
}
