// Plain stand-in for a class of the ad and consent SDK (not the real SDK): a consent form's load listeners.
package u2;

public final class i_2 {
    public final u3.b_2 a;

    public i_2(u3.b_2 a, u3.c_2 onFailed) {
        this.a = a;
    }
}
