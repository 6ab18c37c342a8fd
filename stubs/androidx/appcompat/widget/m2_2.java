// Plain stand-in for a class of the ad and consent SDK (not the real SDK): a list popup.
package androidx.appcompat.widget;

import android.os.Handler;
import android.widget.PopupWindow;

public final class m2_2 {
    public PopupWindow B;
    public Handler x;
    public Runnable t;
}
