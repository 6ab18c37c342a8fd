// Plain stand-in for a class of the ad and consent SDK (not the real SDK): the SDK's init listener type.
package a2;

public interface b_2 {
}
