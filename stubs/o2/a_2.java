// Plain stand-in for a class of the ad and consent SDK (not the real SDK): a main-thread precondition of the ad loader.
package o2;

import android.os.Looper;

public final class a_2 {
    public static void f() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called on the main thread.");
        }
    }
}
