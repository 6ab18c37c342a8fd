// Plain stand-in for a class of the ad and consent SDK (not the real SDK): consent request parameters.
package u3;

public final class a_2 {
    public boolean a;

    public a_2() {
    }

    public a_2(a_2 other) {
        this.a = other.a;
    }
}
