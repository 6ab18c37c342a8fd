// Plain stand-in for a class of the ad and consent SDK (not the real SDK): a banner view, blank here; c holds its controller.
package v1;

import android.content.Context;
import android.view.View;

public class j_2 extends View {
    public final b2.e1 c = new b2.e1();

    public j_2(Context context) {
        super(context);
    }
}
