// Plain stand-in for a class of the ad and consent SDK (not the real SDK): the app-open ad load callback.
package i;

public abstract class f_2 {
    public abstract void f(v1.k_2 loadAdError);

    public abstract void h(Object loadedAd);
}
