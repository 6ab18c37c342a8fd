// Plain stand-in for a class of the ad and consent SDK (not the real SDK): a share-intent builder, or with (d_2, l_2) a consent form factory in e.
package androidx.appcompat.widget;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

public final class q3_2 {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;

    public q3_2(Context context, int kind) {
        this.a = context;
        this.b = new Intent("android.intent.action.SEND");
    }

    public q3_2(u2.d_2 sdk, u2.l_2 content) {
        this.e = new u2.f0_2(() -> new u2.j_2(sdk.a, content));
    }

    public void a(String extra, ArrayList list) {
        ((Intent) b).putExtra(extra, (String[]) list.toArray(new String[0]));
    }
}
