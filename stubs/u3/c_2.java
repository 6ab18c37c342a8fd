// Plain stand-in for a class of the ad and consent SDK (not the real SDK): the consent form's load-failure listener.
package u3;

public interface c_2 {
    void a(d.k_2 formError);
}
