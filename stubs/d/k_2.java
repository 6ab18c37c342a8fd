// Plain stand-in for a class of the ad and consent SDK (not the real SDK): a consent form error.
package d;

public final class k_2 {
    public final int a;
    public final String b;

    public k_2(int a, String b) {
        this.a = a;
        this.b = b;
    }
}
