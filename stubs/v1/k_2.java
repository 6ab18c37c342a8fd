// Plain stand-in for a class of the ad and consent SDK (not the real SDK): an ad load error.
package v1;

public final class k_2 extends a_2 {
    public k_2(String b) {
        super(b);
    }
}
