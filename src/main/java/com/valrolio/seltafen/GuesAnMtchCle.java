/*
 * Keeps track of the activity in front and, each time the whole process returns to the foreground,
 * either loads an app-open ad or shows the one already loaded. onCreate registers this object for
 * per-activity callbacks and for process lifecycle events, then creates the AdManager that holds
 * the loaded ad and the showing flag. onActivityStarted and onMoveToForeground share that flag and
 * currentActivity: the first records the activity, and the second uses it as the target for
 * loading or showing.
 */
package com.valrolio.seltafen;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import p2.b_2;

import q2.g_2;

import r2.a_2;
import r2.c3_2;
import r2.c_2;

import app.seltafen.internal.AdFullScreenCallback;
import app.seltafen.internal.AdManager;
import app.seltafen.internal.AdsInitListener;

public class GuesAnMtchCle extends Application implements Application.ActivityLifecycleCallbacks,
        LifecycleObserver {

    public Activity currentActivity;
    public AdManager adManager;
    @Override
    public final void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
        g_2.i(this, new AdsInitListener(0));
        // Observe the app coming to the foreground
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        adManager = new AdManager();
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // While an ad is showing, newly started activities are not recorded, so currentActivity
        // keeps the activity that was in front before the ad.
        if (!adManager.showing) currentActivity = activity;
    }

    // OnLifecycleEvent annotation to handle the app going to the foreground
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        Runnable onShowAdComplete = new Runnable() {
            @Override
            public void run() {
                // Runs after the ad has been shown
            }
        };
        // There are three cases: an ad already on screen is left alone, a missing or invalid ad
        // starts a load for a later foreground without showing anything now, and only a valid
        // loaded ad is shown.
        if (adManager.showing) {
            Log.d("ADOnStartManage", "The app open ad is already showing.");
        } else if (!adManager.isAdValid()) {
            Log.d("ADOnStartManage", "The app open ad is not ready yet.");
            adManager.loadAd(currentActivity);
        } else {
            Log.d("ADOnStartManage", "Will show ad.");
            r2.f_2 appOpenAd = adManager.loadedAd;
            // The callback is attached before the flag is set and before the remote call, so it is
            // in place for any event the shown ad reports.
            appOpenAd.b.a = new AdFullScreenCallback(adManager, onShowAdComplete, currentActivity);
            // This is set before the remote call so that another foreground event while the ad is
            // up takes the first branch, and it is reset below when the call fails so a later
            // foreground can try again.
            adManager.showing = true;
            // Show the ad through the remote ad service
            try {
                a_2 remoteAd = appOpenAd.a;
                b_2 activityWrapper = new b_2(currentActivity);
                r2.g_2 contentCallback = appOpenAd.b;
                Parcel parcel = remoteAd.W();
                c_2.e(parcel, activityWrapper);
                c_2.e(parcel, contentCallback);
                remoteAd.Y(parcel, 4);
            } catch (RemoteException e) {
                c3_2.g(e);
                adManager.showing = false;
            }
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // No implementation needed
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // No implementation needed
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        // No implementation needed
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        // No implementation needed
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // No implementation needed
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // No implementation needed
    }
}
