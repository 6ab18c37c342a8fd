/*
 * These tests check the results list and the bar chart against rows inserted straight into the
 * results table. addRow uses the game's date pattern and its ratio formula. Recorder is a canvas
 * backed by a bitmap that records only two things: the paint colour of every rectangle and the
 * start y of every line. The chart can therefore be drawn off screen and checked. The tests cover
 * a tapped bar and a clicked row opening the details panel, oldest-first order, and each bar's
 * colour band. The last test uses pinch and drag to synthesize gestures, and checks that zoom and
 * scroll stop at the chart's limits.
 */
package com.valrolio.seltafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultsTest {
    @Rule
    public final AppRun app = new AppRun();

    static String date(long millis) {
        // This uses the same pattern as endRound, so inserted rows look like rows the game stores.
        return new SimpleDateFormat("EEEE, dd-MM-yyyy HH:mm:ss", Locale.getDefault()).format(new Date(millis));
    }

    /**
     * tries must be positive; for example, 0 tries with 0 successes would store NaN as the ratio.
     */
    static void addRow(SeltaFen activity, long millis, int tries, int success) {
        SQLiteDatabase db = activity.dbHelper.getWritableDatabase();
        db.execSQL("INSERT INTO results (date_time, tries, success, chance_ratio) VALUES (?, ?, ?, ?)",
                new Object[]{date(millis), tries, success, success * 100.0 / tries});
        db.close();
    }

    /** Records the colours of the bars and the heights of the lines that the chart draws. */
    static final class Recorder extends Canvas {
        final List<Integer> bars = new ArrayList<>();
        final List<Float> lines = new ArrayList<>();

        Recorder() {
            // Only the recording methods below are overridden; everything else draws into the 320
            // by 100 bitmap.
            super(Bitmap.createBitmap(320, 100, Bitmap.Config.ARGB_8888));
        }

        @Override
        public void drawRect(float left, float top, float right, float bottom, Paint paint) {
            // Every rectangle drawn is counted, so the bar checks expect the chart to draw no
            // other rectangles.
            bars.add(paint.getColor());
        }

        @Override
        public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
            // Only the start y is kept, which is enough to compare the heights of horizontal
            // lines.
            lines.add(startY);
        }
    }

    @Test
    public void aTappedBarOrRowShowsItsDetailsUntilOk() {
        SeltaFen activity = app.start();
        addRow(activity, 0, 10, 5);
        // This row is one day after the first, so it is the second bar and holds the 80% round.
        addRow(activity, 86_400_000, 10, 8);
        activity.refreshResults();
        BarChartView chart = activity.barChartView;
        chart.draw(new Recorder());
        Map<String, String> bar = chart.results.get(1);
        // The second bar's left and right entries are read after a draw, and the tap goes midway
        // between them.
        float x = (Integer.parseInt(bar.get("left")) + Integer.parseInt(bar.get("right"))) / 2f;
        // This point is near the bottom, inside the area every bar covers.
        AppRun.touch(chart, MotionEvent.ACTION_DOWN, x, chart.getHeight() - 2);
        assertEquals(View.VISIBLE, SeltaFen.shareDataLayout.getVisibility());
        // The bar's details start with the stored date and end with a newline.
        assertEquals(date(86_400_000) + "\nTries: 10\nSuccess: 8\nChance Ratio: 80%\n", SeltaFen.detailsTextView.getText().toString());
        AppRun.tap(activity.shareDataOkLayout);
        assertEquals(View.INVISIBLE, SeltaFen.shareDataLayout.getVisibility());

        // List position 0 is the oldest row, whose details use the list's comma-separated form.
        activity.resultsListView.performItemClick(null, 0, 0);
        assertEquals(View.VISIBLE, SeltaFen.shareDataLayout.getVisibility());
        assertEquals("Tries: 10, Success: 5, Chance Ratio: 50%", SeltaFen.detailsTextView.getText().toString());
    }

    @Test
    public void resultsAreListedOldestFirstAndBarsTakeTheirBandsColour() {
        SeltaFen activity = app.start();
        int[] successes = {86, 30, 31, 45, 55, 70, 85};
        // Row i is dated (7 - i) days after the epoch, so the first inserted row is the newest.
        for (int i = 0; i < successes.length; i++) {
            // Stored newest first: the list must turn them round.
            addRow(activity, (successes.length - i) * 86_400_000L, 100, successes[i]);
        }
        activity.refreshResults();
        // The oldest row, one day after the epoch, holds 85 successes and comes first.
        assertEquals("Tries: 100, Success: 85, Chance Ratio: 85%",
                ((Map<?, ?>) activity.resultsListView.getAdapter().getItem(0)).get("details"));
        assertEquals("Tries: 100, Success: 86, Chance Ratio: 86%",
                ((Map<?, ?>) activity.resultsListView.getAdapter().getItem(6)).get("details"));

        BarChartView chart = activity.barChartView;
        Recorder canvas = new Recorder();
        chart.draw(canvas);
        // Oldest first, the ratios are 85, 70, 55, 45, 31, 30 and 86. The pairs 30 and 31, and 85
        // and 86, each fall on different sides of a colour boundary.
        assertEquals(List.of(chart.colorGreen, chart.colorGreenYellow, chart.colorYellow, chart.colorOrange,
                chart.colorOrange, chart.colorRed, chart.colorPurple), canvas.bars);
        // The chart uses 90% of its height. For a height of 100 this is 90, so the lines sit at
        // 100 - 45 = 55 and 100 - 90 = 10.
        int effectiveHeight = (int) (chart.getHeight() * 0.9);
        assertEquals(List.of((float) chart.getHeight() - effectiveHeight / 2, (float) chart.getHeight() - effectiveHeight), canvas.lines);
    }

    static void pinch(View view, float fromSpan, float toSpan) {
        float y = view.getHeight() / 2f;
        float centre = view.getWidth() / 2f;
        MotionEvent.PointerProperties[] pointers = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        pointers[1].id = 1;
        // Eleven steps move the span evenly from fromSpan to toSpan, with both pointers centred on
        // the view.
        for (int step = 0; step <= 10; step++) {
            float span = fromSpan + (toSpan - fromSpan) * step / 10;
            MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
            coords[0].x = centre - span / 2;
            coords[1].x = centre + span / 2;
            coords[0].y = y;
            coords[1].y = y;
            // Step 0 adds the second pointer, at index 1, to a gesture already begun by a single
            // ACTION_DOWN; later steps are moves.
            int action = step == 0 ? MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT : MotionEvent.ACTION_MOVE;
            if (step == 0) {
                AppRun.touch(view, MotionEvent.ACTION_DOWN, coords[0].x, y);
            }
            // The two-pointer events carry event times 10 ms apart and a down time of 0.
            view.dispatchTouchEvent(MotionEvent.obtain(0, step * 10, action, 2, pointers, coords, 0, 0, 1, 1, 0, 0, 0, 0));
        }
        // A cancel ends the gesture without an up, so no tap is reported.
        AppRun.touch(view, MotionEvent.ACTION_CANCEL, centre, y);
    }

    static void drag(View view, float fromX, float toX) {
        float y = view.getHeight() / 2f;
        AppRun.touch(view, MotionEvent.ACTION_DOWN, fromX, y);
        // Ten moves, each a tenth of the distance, come between the down and the up.
        for (int step = 1; step <= 10; step++) {
            AppRun.touch(view, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * step / 10, y);
        }
        AppRun.touch(view, MotionEvent.ACTION_UP, toX, y);
    }

    @Test
    public void zoomAndScrollStayWithinTheirBounds() {
        SeltaFen activity = app.start();
        for (int i = 0; i < 4; i++) {
            addRow(activity, i * 86_400_000L, 10, i);
        }
        // A row without a date, as an imported file may hold, is drawn too.
        activity.dbHelper.getWritableDatabase().execSQL("INSERT INTO results (tries, success, chance_ratio) VALUES (10, 1, 10)");
        activity.refreshResults();
        BarChartView chart = activity.barChartView;
        // Repeated shrinking pinches drive the scale down to its lower limit.
        for (int i = 0; i < 3; i++) {
            pinch(chart, 300, 100);
        }
        // After shrinking, the scale rests exactly at midRatio.
        assertEquals(chart.midRatio, chart.scaleFactor, 0);
        for (int i = 0; i < 3; i++) {
            pinch(chart, 100, 300);
        }
        assertTrue(chart.scaleFactor > 2);
        // A draw is needed before maxScrollOffset is checked.
        chart.draw(new Recorder());
        assertTrue(chart.maxScrollOffset > 0);
        for (int i = 0; i < 5; i++) {
            // Five right-to-left drags scroll past the end; the offset must stop at
            // maxScrollOffset.
            drag(chart, 300, 0);
        }
        assertEquals(chart.maxScrollOffset, chart.scrollOffset, 0);
        for (int i = 0; i < 5; i++) {
            drag(chart, 0, 300);
        }
        // Dragging back the same way stops the offset at 0 and not below.
        assertEquals(0, chart.scrollOffset, 0);
    }
}
