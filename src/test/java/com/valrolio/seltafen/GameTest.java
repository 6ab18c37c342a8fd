/*
 * These tests play the game through real touch events on SeltaFen's emoji view. They read the
 * target and the cell layout from its package-visible fields to aim each tap. play finds the
 * target's cell, taps it for a hit or its neighbour for a miss, and uses the same centre formula
 * as the view. The first test alternates hits and misses over a full round. It checks the particle
 * view after the first hit, the ratio panel, the stored row, and the list and chart after OK. The
 * second checks the score and chance text after each kind of try. It also checks that targets
 * change, and that the counters return to 0 after the round.
 */
package com.valrolio.seltafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.MotionEvent;
import android.view.View;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    @Rule
    public final AppRun app = new AppRun();

    /** Taps the target's cell when hit is true, another cell otherwise. */
    static void play(CustomEmojiView view, boolean hit) {
        // The emojis are distinct, so indexOf finds the one cell holding the target.
        int target = Arrays.asList(view.cells).indexOf(view.getTargetEmoji());
        // The next cell, wrapping from 8 to 0, always holds another emoji, so this is a sure miss.
        int cell = hit ? target : (target + 1) % view.cells.length;
        // This is the cell's centre, in the same form tryCell uses, so the view maps it back to
        // the same cell.
        float x = (cell % CustomEmojiView.COLUMNS + 0.5f) * view.getWidth() / CustomEmojiView.COLUMNS;
        float y = (cell / CustomEmojiView.COLUMNS + 0.5f) * view.getHeight() / view.rows;
        AppRun.touch(view, MotionEvent.ACTION_DOWN, x, y);
        AppRun.touch(view, MotionEvent.ACTION_UP, x, y);
    }

    @Test
    public void aRoundIsStoredAndListedAfterTheRatioPanel() {
        SeltaFen activity = app.start();
        for (int i = 0; i < CustomEmojiView.TRIES_PER_ROUND; i++) {
            // Even values of i are hits: 0, 2, 4, 6 and 8 give 5 hits in 10 tries.
            play(activity.emojiView, i % 2 == 0);
            if (i == 0) {
                // The first try is a hit, so the match listener has already started a burst.
                assertTrue(activity.particleView.active);
            }
        }
        assertEquals(View.VISIBLE, activity.ratioLayout.getVisibility());
        // 5 * 100.0 / 10 is 50.0, which is shown padded as 50%.
        assertEquals("50%", SeltaFen.ratioView.getText().toString());
        assertEquals("Above the 50% line.", SeltaFen.descriptionView.getText().toString());
        try (SQLiteDatabase db = activity.dbHelper.getReadableDatabase();
             Cursor row = db.rawQuery("SELECT tries, success, chance_ratio FROM results", null)) {
            assertTrue(row.moveToFirst());
            assertEquals(10, row.getInt(0));
            assertEquals(5, row.getInt(1));
            assertEquals(50.0, row.getDouble(2), 0);
        }

        // Tapping OK hides the panel and refreshes the list and chart from the table.
        AppRun.tap(activity.okLayout);
        assertEquals(View.INVISIBLE, activity.ratioLayout.getVisibility());
        assertEquals(1, activity.resultsListView.getAdapter().getCount());
        Map<?, ?> item = (Map<?, ?>) activity.resultsListView.getAdapter().getItem(0);
        assertEquals("Tries: 10, Success: 5, Chance Ratio: 50%", item.get("details"));
        assertEquals(1, activity.barChartView.results.size());
    }

    @Test
    public void triesCountHitsAndMissesAndDealANewTarget() {
        SeltaFen activity = app.start();
        CustomEmojiView view = activity.emojiView;
        Set<String> targets = new HashSet<>();
        targets.add(view.getTargetEmoji());
        play(view, false);
        assertEquals("Miss", SeltaFen.outputView.getText().toString());
        assertEquals("Score: 0", activity.scoreView.getText().toString());
        assertEquals("Chance: 0%", activity.chanceView.getText().toString());
        play(view, true);
        assertEquals("Hit!", SeltaFen.outputView.getText().toString());
        assertEquals("Score: 1", activity.scoreView.getText().toString());
        // After one miss and one hit, 1 * 100 / 2 gives 50.
        assertEquals("Chance: 50%", activity.chanceView.getText().toString());
        // This starts at 2 because two tries are already made; eight misses bring the round to 10.
        for (int i = 2; i < CustomEmojiView.TRIES_PER_ROUND; i++) {
            targets.add(view.getTargetEmoji());
            assertEquals("Find: " + view.getTargetEmoji(), SeltaFen.targetEmojiView.getText().toString());
            play(view, false);
        }
        // Nine randomly dealt targets are sampled, so more than one distinct value is expected.
        assertTrue(targets.size() > 1);
        // One hit in ten gives 10.0, so the panel shows 10%.
        assertEquals("10%", SeltaFen.ratioView.getText().toString());
        assertEquals("Below the 50% line.", SeltaFen.descriptionView.getText().toString());
        // The round has just ended, so both counters are back to 0.
        assertEquals(0, view.tries);
        assertEquals(0, view.successes);
    }
}
