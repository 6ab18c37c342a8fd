// Plain stand-in for a class of the ad and consent SDK (not the real SDK): the consent SDK, one per application: h gives the consent information, e the form loader.
package u2;

import android.app.Application;
import android.content.Context;

public final class d_2 {
    private static d_2 instance;
    public final Application a;
    public final f0_2 h;
    public final f0_2 e;

    private d_2(Application a) {
        this.a = a;
        k0_2 info = new k0_2(a.getSharedPreferences("consent", Context.MODE_PRIVATE));
        k_2 loader = new k_2(this);
        this.h = new f0_2(() -> info);
        this.e = new f0_2(() -> loader);
    }

    public static synchronized d_2 a(Context context) {
        if (instance == null || instance.a != context.getApplicationContext()) {
            instance = new d_2((Application) context.getApplicationContext());
        }
        return instance;
    }
}
