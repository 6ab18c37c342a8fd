// Plain stand-in for a class of the ad and consent SDK (not the real SDK): a consent form error.
package d;

public final class k_2 {
}
