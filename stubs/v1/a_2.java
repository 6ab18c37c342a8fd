// Plain stand-in for a class of the ad and consent SDK (not the real SDK): an ad error with its message in b.
package v1;

public class a_2 {
    public final String b;

    public a_2(String b) {
        this.b = b;
    }
}
