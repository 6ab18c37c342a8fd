// Plain stand-in for a class of the ad and consent SDK (not the real SDK): the holder of an ad's full-screen content callback.
package r2;

public final class g_2 {
    public y3.d_2 a;
}
