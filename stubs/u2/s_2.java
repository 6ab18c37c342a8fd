// Plain stand-in for a class of the ad and consent SDK (not the real SDK): the holder of the activity a consent form shows over.
package u2;

import android.app.Activity;

public final class s_2 {
    public Activity a;
}
