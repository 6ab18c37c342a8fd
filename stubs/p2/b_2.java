// Plain stand-in for a class of the ad and consent SDK (not the real SDK): a wrapper that hands the activity to the ad.
package p2;

import android.app.Activity;

public final class b_2 {
    public b_2(Activity activity) {
    }
}
