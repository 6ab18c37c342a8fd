// Plain stand-in for a class of the ad and consent SDK (not the real SDK): writes an argument of a remote call.
package r2;

import android.os.Parcel;

public final class c_2 {
    public static void e(Parcel parcel, Object value) {
        parcel.writeString(value.getClass().getName());
    }
}
