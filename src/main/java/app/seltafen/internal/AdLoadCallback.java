/*
 * Receives the result of the request started by AdManager.loadAd. Either way it clears the
 * manager's loading flag. On success it also stores the returned ad and stamps loadTime with the
 * current epoch milliseconds, which isAdValid later measures age from.
 */
package app.seltafen.internal;

import android.util.Log;

import java.util.Date;

public final class AdLoadCallback extends i.f_2 {
    public final AdManager adManager;

    public AdLoadCallback(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public final void f(v1.k_2 loadAdError) {
        adManager.loading = false;
        Log.d("ADOnStartManage", "onAdFailedToLoad: " + loadAdError.b);
    }

    @Override
    public final void h(Object loadedAd) {
        r2.f_2 ad = (r2.f_2) loadedAd;
        adManager.loadedAd = ad;
        adManager.loading = false;
        adManager.loadTime = new Date().getTime();
        Log.d("ADOnStartManage", "onAdLoaded.");
    }
}
