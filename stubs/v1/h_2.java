// Plain stand-in for a class of the ad and consent SDK (not the real SDK): the banner that the app places.
package v1;

import android.content.Context;

public final class h_2 extends j_2 {
    public h_2(Context context) {
        super(context);
    }
}
