// Plain stand-in for a class of the ad and consent SDK (not the real SDK): a consent form's web view; a(event, args) tells the page of an event.
package u2;

import android.content.Context;
import android.webkit.WebView;

public final class n_2 extends WebView {
    public n_2(Context context) {
        super(context);
    }

    public void a(String event, String args) {
        evaluateJavascript("window.dispatchEvent(new CustomEvent('" + event + "'))", null);
    }
}
