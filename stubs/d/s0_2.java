// Plain stand-in for a class of the ad and consent SDK (not the real SDK): a small request-option value.
package d;

public final class s0_2 {
    public s0_2(int kind) {
    }
}
