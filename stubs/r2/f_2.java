// Plain stand-in for a class of the ad and consent SDK (not the real SDK): a loaded app-open ad: a its remote side, b its content callback holder.
package r2;

public final class f_2 {
    public final g_2 b = new g_2();
    public final a_2 a = new a_2(b);
}
