// Plain stand-in for a class of the ad and consent SDK (not the real SDK): a consent form's web view client.
package u2;

import android.webkit.WebViewClient;

public final class m extends WebViewClient {
    public m(n_2 webView) {
    }
}
