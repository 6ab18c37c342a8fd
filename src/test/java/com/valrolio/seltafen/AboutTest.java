/*
 * These tests reach the about screen the way a user does, through the settings overlay and its
 * about row, and then open GuesAnmAbb with the intent the main activity started. Each row is
 * pressed and released through press, which checks the pressed and released backgrounds and
 * returns the intent that the release started. The first test follows every row: the web and video
 * links, the store page, a share chooser with a plain-text store link, and a mail chooser. The
 * second test enables Robolectric's activity checking and resolves only the https store page. This
 * shows that the store row falls back to that page when no app handles its market link.
 */
package com.valrolio.seltafen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {
    @Rule
    public final AppRun app = new AppRun();

    /**
     * The main activity starts the about screen for a result, so that is the intent read here.
     */
    GuesAnmAbb openAbout() {
        SeltaFen main = app.start();
        AppRun.tap(main.settingsLayout);
        AppRun.tap(main.aboutLayout);
        Intent about = shadowOf(main).getNextStartedActivityForResult().intent;
        return app.open(GuesAnmAbb.class, about);
    }

    /** Holds the row down, checks its pressed drawable, releases it and returns what it started. */
    static Intent press(GuesAnmAbb about, RelativeLayout row, int pressed, int released) {
        // The point (1, 1) lies inside the row, so the row receives both the press and the
        // release.
        AppRun.touch(row, MotionEvent.ACTION_DOWN, 1, 1);
        assertEquals(pressed, shadowOf(row.getBackground()).getCreatedFromResId());
        AppRun.touch(row, MotionEvent.ACTION_UP, 1, 1);
        assertEquals(released, shadowOf(row.getBackground()).getCreatedFromResId());
        // This is null if the release started nothing, so the getData calls that use it would
        // fail.
        return shadowOf(about).getNextStartedActivity();
    }

    @Test
    public void eachRowOpensItsTarget() {
        GuesAnmAbb about = openAbout();
        assertEquals("V 1.0", about.versionView.getText().toString());
        assertEquals(Uri.parse(about.getString(R.string.strmweb)), press(about, about.webLayout, R.drawable.webk, R.drawable.web).getData());
        // Activity checking is off here, so the market link is started even though nothing
        // resolves it.
        assertEquals(Uri.parse("market://details?id=" + about.proPackage), press(about, about.adsLayout, R.drawable.adsk, R.drawable.ads).getData());
        assertEquals(Uri.parse(about.getString(R.string.strtub)), press(about, about.tubeLayout, R.drawable.cttubek, R.drawable.cttube).getData());

        // Sharing goes through a chooser that wraps the actual ACTION_SEND intent in EXTRA_INTENT.
        Intent share = press(about, about.shareLayout, R.drawable.ctsharek, R.drawable.ctshare);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent text = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, text.getAction());
        assertEquals("text/plain", text.getType());
        assertEquals("http://play.google.com/store/apps/details?id=com.valrolio.seltafen", text.getStringExtra(Intent.EXTRA_TEXT));

        // Mail is also wrapped in a chooser; the inner intent is a SENDTO with a mailto data URI.
        Intent mail = press(about, about.mailLayout, R.drawable.ctmailk, R.drawable.ctmail);
        Intent sendTo = mail.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, sendTo.getAction());
        assertEquals("mailto", sendTo.getData().getScheme());
    }

    @Test
    public void theStoreRowFallsBackToTheWebPageWithoutAStoreApp() {
        GuesAnmAbb about = openAbout();
        // With checking on, Robolectric makes starting an intent that no activity resolves fail.
        shadowOf(about.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + about.proPackage));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the https page resolves, so the started intent can only be the fallback.
        shadowOf(about.getPackageManager()).addResolveInfoForIntent(web, browser);
        assertEquals(web.getData(), press(about, about.adsLayout, R.drawable.adsk, R.drawable.ads).getData());
    }
}
