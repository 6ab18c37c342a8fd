// Plain stand-in for a class of the ad and consent SDK (not the real SDK): the consent form's load listener.
package u3;

public interface b_2 {
    void b(u2.j_2 consentForm);
}
