// Plain stand-in for a class of the ad and consent SDK (not the real SDK): the base screen, handing on to android.app.Activity.
package d;

import android.app.Activity;

public class o_2 extends Activity {
}
