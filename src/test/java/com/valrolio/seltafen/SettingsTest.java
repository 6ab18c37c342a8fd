/*
 * These tests drive the settings overlay through taps on its buttons. pick opens the overlay and
 * taps a button. It checks the action and request code of the document picker the activity started
 * for a result, then answers with RESULT_OK and a file URI. The tests cover saving the chart as a
 * PNG, exporting the database file byte for byte, and importing it back after the rows are
 * deleted. On success the overlay is hidden. A failed export or import shows a toast that starts
 * with a fixed prefix and keeps the overlay open. The last test checks that back moves the task to
 * the back.
 */
package com.valrolio.seltafen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Rule
    public final AppRun app = new AppRun();
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    /** Opens the settings, taps one of its buttons and answers its picker with the file. */
    static void pick(SeltaFen activity, View button, String action, int requestCode, File file) {
        AppRun.tap(activity.settingsLayout);
        AppRun.tap(button);
        // The button starts the picker for a result, so the request code is available to check.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(action, request.intent.getAction());
        assertEquals(requestCode, request.requestCode);
        // The answer goes back through the result path with the request's own code.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    @Test
    public void theSettingsButtonShowsTheOverlayAndItsOkHidesIt() {
        SeltaFen activity = app.start();
        AppRun.touch(activity.settingsLayout, MotionEvent.ACTION_DOWN, 1, 1);
        // While pressed, the settings button shows the setk background, and it returns to set on
        // release.
        assertEquals(R.drawable.setk, shadowOf(activity.settingsLayout.getBackground()).getCreatedFromResId());
        AppRun.touch(activity.settingsLayout, MotionEvent.ACTION_UP, 1, 1);
        assertEquals(R.drawable.set, shadowOf(activity.settingsLayout.getBackground()).getCreatedFromResId());
        assertEquals(View.VISIBLE, activity.settingsOverlay.getVisibility());
        AppRun.tap(activity.settingsOkLayout);
        assertEquals(View.INVISIBLE, activity.settingsOverlay.getVisibility());
    }

    @Test
    public void saveImageWritesTheChartAsPng() throws Exception {
        SeltaFen activity = app.start();
        File png = folder.newFile("chart.png");
        pick(activity, activity.saveImageLayout, Intent.ACTION_CREATE_DOCUMENT, 1001, png);
        byte[] header = new byte[4];
        // Only the first four bytes are compared: the start of the PNG signature.
        System.arraycopy(Files.readAllBytes(png.toPath()), 0, header, 0, 4);
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, header);
        // A successful save also closes the overlay.
        assertEquals(View.INVISIBLE, activity.settingsOverlay.getVisibility());
    }

    @Test
    public void exportCopiesTheDatabaseAndImportBringsItBack() throws Exception {
        SeltaFen activity = app.start();
        ResultsTest.addRow(activity, 0, 10, 4);
        File copy = folder.newFile("seltafen.db");
        pick(activity, activity.dbExportLayout, Intent.ACTION_CREATE_DOCUMENT, 2005, copy);
        // The export is an exact copy of the app's seltafen.db file.
        assertArrayEquals(Files.readAllBytes(activity.getDatabasePath("seltafen.db").toPath()), Files.readAllBytes(copy.toPath()));
        assertEquals(View.INVISIBLE, activity.settingsOverlay.getVisibility());

        activity.dbHelper.getWritableDatabase().execSQL("DELETE FROM results");
        // Closing the helper makes the next read open the database afresh.
        activity.dbHelper.close();
        activity.refreshResults();
        assertEquals(0, activity.resultsListView.getAdapter().getCount());
        pick(activity, activity.dbImportLayout, Intent.ACTION_OPEN_DOCUMENT, 2015, copy);
        // The imported copy brings back the single exported row in both the list and the chart.
        assertEquals(1, activity.resultsListView.getAdapter().getCount());
        assertEquals(1, activity.barChartView.results.size());
        assertEquals(View.INVISIBLE, activity.settingsOverlay.getVisibility());
    }

    @Test
    public void aFailedExportOrImportSaysWhyAndKeepsTheOverlay() {
        SeltaFen activity = app.start();
        // The parent folder does not exist, so writing the export fails.
        pick(activity, activity.dbExportLayout, Intent.ACTION_CREATE_DOCUMENT, 2005, new File(folder.getRoot(), "missing/seltafen.db"));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Failed to export database: "));
        assertEquals(View.VISIBLE, activity.settingsOverlay.getVisibility());

        // A database whose results table lacks the game's columns cannot be read.
        File foreign = new File(folder.getRoot(), "foreign.db");
        // This file is a real SQLite database whose results table has only id and date_time.
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(foreign, null);
        db.execSQL("CREATE TABLE results (id INTEGER PRIMARY KEY, date_time TEXT)");
        db.execSQL("INSERT INTO results DEFAULT VALUES");
        db.setVersion(1);
        db.close();
        pick(activity, activity.dbImportLayout, Intent.ACTION_OPEN_DOCUMENT, 2015, foreign);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Failed to import database: "));
        // The import fails, and the overlay stays open.
        assertEquals(View.VISIBLE, activity.settingsOverlay.getVisibility());
    }

    @Test
    public void backMovesTheTaskToTheBack() {
        SeltaFen activity = app.start();
        // Back moves the task to the back; the test does not check whether the activity is
        // finishing.
        activity.onBackPressed();
        assertTrue(shadowOf(activity).isTaskMovedToBack());
    }
}
