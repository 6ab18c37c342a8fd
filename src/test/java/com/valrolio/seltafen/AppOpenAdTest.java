/*
 * These tests follow one cycle of the app-open ad kept by the application's AdManager. After start
 * and an idle, an ad is loaded with no full-screen callback attached. Backgrounding the activity
 * and then restarting it counts as a return to the foreground: the ad is shown with an
 * AdFullScreenCallback, and once the looper runs, showing clears and a different ad is already
 * loaded.
 */
package com.valrolio.seltafen;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.seltafen.internal.AdFullScreenCallback;
import app.seltafen.internal.AdManager;

/**
 * Alone in its class, so in a process of its own: only the first app of a process has its startup
 * provider attach the process lifecycle, which the app-open ad follows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTest {
    @Rule
    public final AppRun app = new AppRun();

    @Test
    public void aForegroundLoadsTheAdAndTheNextShowsItAndLoadsAnother() {
        SeltaFen activity = app.start();
        AdManager ads = ((GuesAnMtchCle) activity.getApplication()).adManager;
        // Idling lets the load started at launch complete.
        shadowOf(Looper.getMainLooper()).idle();
        r2.f_2 first = ads.loadedAd;
        assertNotNull(first);
        assertFalse(ads.loading);
        // No full-screen callback is attached before the ad is shown.
        assertNull(first.b.a);

        ActivityController<?> controller = app.controllers.get(0);
        controller.pause().stop();
        // Idling a second lets the process lifecycle's delayed stop arrive, so the restart below
        // counts as coming back to the foreground.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        controller.restart();
        // Showing attaches the callback synchronously during the restart.
        assertTrue(first.b.a instanceof AdFullScreenCallback);
        assertTrue(ads.showing);
        shadowOf(Looper.getMainLooper()).idle();
        // Running the queued work finishes the show and starts the next load.
        assertFalse(ads.showing);
        assertNotNull(ads.loadedAd);
        assertNotSame(first, ads.loadedAd);
        // Resuming leaves the activity in the state from which the rule's after() can pause it.
        controller.resume();
    }
}
