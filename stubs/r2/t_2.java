// Plain stand-in for a class of the ad and consent SDK (not the real SDK): a runtime flag; every flag of the stand-in is off.
package r2;

public final class t_2 {
    public static final t_2 d = new t_2();

    public Object c() {
        return Boolean.FALSE;
    }

    public Object a(Object flag) {
        return ((t_2) flag).c();
    }
}
