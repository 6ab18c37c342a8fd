// Plain stand-in for a class of the ad and consent SDK (not the real SDK): the full-screen content callback: L dismissed, M failed to show, N showed.
package y3;

public abstract class d_2 {
    public d_2(int kind) {
    }

    public abstract void L();

    public abstract void M(v1.a_2 adError);

    public abstract void N();
}
