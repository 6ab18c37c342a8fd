/*
 * Reacts to the full-screen ad's lifecycle for AdManager. When the ad closes or fails to show, it
 * clears the manager's loaded ad and showing flag, runs the completion callback, and then starts
 * loading the next ad for the same activity. A successful show is only logged.
 */
package app.seltafen.internal;

import android.app.Activity;
import android.util.Log;

public final class AdFullScreenCallback extends y3.d_2 {
    public final Activity activity;
    public final AdManager adManager;
    public final Runnable onShowAdComplete;

    public AdFullScreenCallback(AdManager manager, Runnable onShowAdComplete, Activity activity) {
        super(0);
        this.adManager = manager;
        this.onShowAdComplete = onShowAdComplete;
        this.activity = activity;
    }

    @Override
    public final void L() {
        adManager.loadedAd = null;
        adManager.showing = false;
        Log.d("ADOnStartManage", "onAdDismissedFullScreenContent.");
        onShowAdComplete.run();
        // loadedAd was cleared above, so isAdValid is false and loadAd goes on to a new request
        // unless one is already loading.
        adManager.loadAd(this.activity);
    }

    @Override
    public final void M(v1.a_2 adError) {
        adManager.loadedAd = null;
        adManager.showing = false;
        Log.d("ADOnStartManage", "onAdFailedToShowFullScreenContent: " + adError.b);
        onShowAdComplete.run();
        adManager.loadAd(this.activity);
    }

    @Override
    public final void N() {
        Log.d("ADOnStartManage", "onAdShowedFullScreenContent.");
    }
}
