/*
 * These tests drive the ad and consent classes directly from a started SeltaFen, with no network.
 * The first swaps a recorder into the banner and records which activity lifecycle steps reach it.
 * The second feeds failure values into the load and full-screen callbacks of a fresh AdManager and
 * checks its loading, showing and loadedAd flags. The last two set the stored consent status in
 * preferences and put form content in place. They then check when a dialog appears, and what a
 * second show of the same form does: it logs a message, and after idling a new dialog appears. Log
 * messages are matched exactly through ShadowLog.
 */
package com.valrolio.seltafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.ExecutorService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import app.seltafen.internal.AdFullScreenCallback;
import app.seltafen.internal.AdLoadCallback;
import app.seltafen.internal.AdManager;
import app.seltafen.internal.ConsentController;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Rule
    public final AppRun app = new AppRun();

    /** Records the lifecycle calls that reach the banner's delegate. */
    static final class Delegate extends b2.z_2 {
        /**
         * Each recognised call appends one letter, so the string keeps both which calls arrived
         * and their order.
         */
        final StringBuilder calls = new StringBuilder();

        @Override
        public void F() {
            calls.append('F');
        }

        @Override
        public void p() {
            calls.append('p');
        }

        @Override
        public void D() {
            calls.append('D');
        }
    }

    @Test
    public void theBannerIsPlacedAndFollowsTheActivity() {
        SeltaFen activity = app.start();
        assertSame(activity.adView, activity.adContainer.getChildAt(0));
        Delegate delegate = new Delegate();
        // The recorder is swapped in after start, so only the lifecycle steps below are recorded.
        activity.adView.c.i = delegate;
        // Removing the controller stops the rule's after() from pausing and destroying an activity
        // this test has already destroyed.
        ActivityController<?> controller = app.controllers.remove(0);
        controller.pause().resume().pause().stop().destroy();
        // The trace is pause as p, resume as F, pause as p, stop with no letter, and destroy as D.
        assertEquals("pFpD", delegate.calls.toString());
    }

    @Test
    public void aFailedLoadAllowsARetryAndAFailedShowLoadsAnother() {
        SeltaFen activity = app.start();
        AdManager ads = new AdManager();
        ads.loadAd(activity);
        assertTrue(ads.loading);
        // A failed load must clear loading; otherwise the next loadAd could not try again.
        new AdLoadCallback(ads).f(new v1.k_2("No fill"));
        assertFalse(ads.loading);

        // These three fields are set by hand to the state of an ad that is currently being shown.
        ads.loadedAd = new r2.f_2();
        ads.loadTime = System.currentTimeMillis();
        ads.showing = true;
        // The dismiss action passed here is empty, since only AdManager's fields are checked.
        new AdFullScreenCallback(ads, () -> { }, activity).M(new v1.a_2("Could not show"));
        assertNull(ads.loadedAd);
        assertFalse(ads.showing);
        // After a failed show, the ad is dropped and a new load has already begun.
        assertTrue(ads.loading);
    }

    static boolean logged(String message) {
        // A message matches only if it equals the whole log text.
        return ShadowLog.getLogs().stream().anyMatch(log -> message.equals(log.msg));
    }

    /** Lets the consent form load and shows it when the status asks for it. */
    static Dialog loadForm(SeltaFen activity) {
        activity.loadConsentForm();
        // Idling ten seconds of main-looper time lets the asynchronous form load finish before the
        // latest dialog is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void theConsentFormShowsOnlyWhenRequired() throws Exception {
        SeltaFen activity = app.start();
        ((ExecutorService) activity.consentInfo.b.d).submit(() -> { }).get();
        SharedPreferences preferences = activity.consentInfo.a.b;
        // After start, the stored consent status is 1.
        assertEquals(1, preferences.getInt("consent_status", 0));

        activity.loadConsentForm();
        // No form content has been supplied yet, so loading can only log this message.
        assertTrue(logged("No available form can be built."));

        u2.d_2 sdk = u2.d_2.a(activity);
        ((u2.k_2) sdk.e.d()).b.set(new u2.l_2("https://studio.example/", "<html></html>"));
        // With status 1 and content present, the form loads but no dialog is shown.
        assertNull(loadForm(activity));
        // commit writes synchronously, so the next load sees status 2.
        preferences.edit().putInt("consent_status", 2).commit();
        Dialog form = loadForm(activity);
        assertTrue(form.isShowing());
        // The form cannot be dismissed by cancelling; the user has to answer it.
        assertFalse(shadowOf(form).isCancelable());
    }

    @Test
    public void aSecondShowOfTheSameFormReportsAndLoadsTheFormAgain() {
        SeltaFen activity = app.start();
        activity.consentInfo.a.b.edit().putInt("consent_status", 2).commit();
        u2.l_2 content = new u2.l_2("https://studio.example/", "<html></html>");
        ((u2.k_2) u2.d_2.a(activity).e.d()).b.set(content);
        // This builds a form object from the same content, outside ConsentController's own
        // loading.
        u2.j_2 form = (u2.j_2) ((u2.f0_2) new androidx.appcompat.widget.q3_2(u2.d_2.a(activity), content).e).d();
        form.g = new u2.n_2(activity);
        ConsentController controller = new ConsentController(activity);
        controller.b(form);
        Dialog first = ShadowDialog.getLatestDialog();
        controller.b(form);
        // The second show of one form is refused with this log message.
        assertTrue(logged("ConsentForm#show can only be invoked once."));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // After idling, a different dialog is showing, so the refusal led to a fresh load and
        // show.
        assertNotSame(first, ShadowDialog.getLatestDialog());
    }
}
