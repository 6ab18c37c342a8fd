// Plain stand-in for a class of the ad and consent SDK (not the real SDK): a banner's controller, holding its delegate in i.
package b2;

public final class e1 {
    public z_2 i = new z_2();
}
