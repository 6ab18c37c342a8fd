// Plain stand-in for a class of the ad and consent SDK (not the real SDK): an ad request.
package v1;

public final class f_2 {
    public final Object a;

    public f_2(d.s0_2 options) {
        this.a = options;
    }
}
