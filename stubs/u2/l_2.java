// Plain stand-in for a class of the ad and consent SDK (not the real SDK): a consent form's content: a base URL, b HTML.
package u2;

public final class l_2 {
    public final String a;
    public final String b;

    public l_2(String a, String b) {
        this.a = a;
        this.b = b;
    }
}
