// Plain stand-in for a class of the ad and consent SDK (not the real SDK): a consent form builder: d the SDK, e the form content.
package androidx.appcompat.widget;

public final class b0_2 {
    public Object d;
    public Object e;

    public b0_2(Object d) {
        this.d = d;
    }
}
