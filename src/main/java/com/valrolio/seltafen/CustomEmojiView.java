/*
 * A touch on the grid is mapped to a cell index, and tryCell scores it. tryCell updates tries and
 * successes, tells the listener of a hit, and writes text into views reached through SeltaFen,
 * both its static fields and its instance. When a round ends, endRound inserts a row into the
 * SQLite results table, fills and shows the ratio panel, then clears the counters. A new target is
 * dealt after every try, and invalidate makes onDraw repaint the grid with only the last tapped
 * cell turned face up. SeltaFen.instance must be set before the first tap.
 */
package com.valrolio.seltafen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

import app.seltafen.internal.OnEmojiMatchListener;

/**
 * The game: a grid of face-down cells, each hiding one emoji of a fixed set. A tap is a try that
 * reveals its cell; the target's cell is a success. A new target is dealt after every try, and
 * after TRIES_PER_ROUND tries the round is stored and its ratio shown.
 */
public class CustomEmojiView extends View {
    /**
     * tryCell compares tries against this with ==, so the counter never passes it before being
     * reset to 0.
     */
    static final int TRIES_PER_ROUND = 10;
    static final int COLUMNS = 3;
    private static final String[] EMOJIS = {"😀", "🐱", "🍎", "🚗", "⚽", "🌵", "🎈", "🐟", "⭐"};

    /**
     * This is a copy, so shuffling it in place leaves EMOJIS in its declared order.
     */
    final String[] cells = EMOJIS.clone();
    /**
     * With nine emojis and three columns this is 3; integer division means cells past rows *
     * COLUMNS could never be tapped.
     */
    final int rows = cells.length / COLUMNS;
    private final Random random = new Random();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String targetEmoji;
    /**
     * The value -1 matches no index in onDraw, so every cell is drawn face down until the first
     * try.
     */
    private int revealedCell = -1;
    private String revealedEmoji;
    int tries = 0;
    int successes = 0;
    private OnEmojiMatchListener listener;

    public CustomEmojiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // Dealing here makes targetEmoji non-null before the first touch or the first
        // getTargetEmoji call.
        deal();
    }

    public String getTargetEmoji() {
        return targetEmoji;
    }

    public void setOnEmojiMatchListener(OnEmojiMatchListener listener) {
        this.listener = listener;
    }

    // Shuffles the emojis over the cells and picks the next target among them.
    private void deal() {
        // Arrays.asList writes through to the array, so this reorders cells itself.
        Collections.shuffle(Arrays.asList(cells), random);
        // The target is always taken from cells, and the emojis are distinct, so exactly one cell
        // matches it.
        targetEmoji = cells[random.nextInt(cells.length)];
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Only the release counts as a try. Returning true for every event, ACTION_DOWN included,
        // keeps the rest of the gesture coming to this view.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The column is clamped because a release can land outside the view. For example, with
            // width 300, x = 299 gives 299 * 3 / 300 = 2.99, which becomes column 2, and x = 300
            // gives 3, which is clamped to 2.
            int column = Math.max(0, Math.min(COLUMNS - 1, (int) (event.getX() * COLUMNS / getWidth())));
            int row = Math.max(0, Math.min(rows - 1, (int) (event.getY() * rows / getHeight())));
            tryCell(row * COLUMNS + column);
        }
        return true;
    }

    private void tryCell(int cell) {
        SeltaFen activity = SeltaFen.instance;
        revealedCell = cell;
        revealedEmoji = cells[cell];
        // The hit is decided against the target shown before this try; deal() replaces the target
        // only after scoring.
        boolean hit = revealedEmoji.equals(targetEmoji);
        tries++;
        if (hit) {
            successes++;
            if (listener != null) {
                // This is the cell's centre, matching how onTouchEvent maps points to cells. For
                // example, cell 5 is column 2, row 1, so x = 2.5 * width / 3.
                listener.onEmojiMatch((cell % COLUMNS + 0.5f) * getWidth() / COLUMNS, (cell / COLUMNS + 0.5f) * getHeight() / rows);
            }
        }
        activity.scoreView.setText("Score: " + successes);
        // Integer arithmetic truncates, so 1 hit in 3 tries shows 33%. tries is at least 1 here,
        // so there is no division by zero.
        activity.chanceView.setText("Chance: " + successes * 100 / tries + "%");
        SeltaFen.outputView.setText(hit ? "Hit!" : "Miss");
        // The round is stored before deal() and before the next try, so the stored row holds
        // exactly TRIES_PER_ROUND tries.
        if (tries == TRIES_PER_ROUND) {
            endRound(activity);
        }
        // A new deal follows every try, including the last of a round, so cell positions change
        // after each tap.
        deal();
        SeltaFen.targetEmojiView.setText("Find: " + targetEmoji);
        invalidate();
    }

    // Stores the round with its values as parameters, shows its ratio and starts the next round.
    private void endRound(SeltaFen activity) {
        // This is computed in double, so 5 of 10 gives 50.0, and the value is stored without
        // truncation.
        double ratio = successes * 100.0 / tries;
        String dateTime = new SimpleDateFormat("EEEE, dd-MM-yyyy HH:mm:ss", Locale.getDefault()).format(new Date());
        SQLiteDatabase db = activity.dbHelper.getWritableDatabase();
        try {
            // The values are bound as arguments rather than joined into the SQL text.
            db.execSQL("INSERT INTO results (date_time, tries, success, chance_ratio) VALUES (?, ?, ?, ?)",
                    new Object[]{dateTime, tries, successes, ratio});
        } finally {
            // The database is closed in finally, so a failed insert still releases it.
            db.close();
        }
        // %02d pads to two digits: 5% shows as 05%, and 100% keeps all three digits.
        SeltaFen.ratioView.setText(String.format(Locale.getDefault(), "%02d%%", Math.round(ratio)));
        // Exactly 100 counts as perfect, 50 or more counts as above, and anything else counts as
        // below.
        SeltaFen.descriptionView.setText(ratio >= 100 ? "A perfect round!"
                : ratio >= 50 ? "Above the 50% line." : "Below the 50% line.");
        activity.ratioLayout.setVisibility(VISIBLE);
        // The counters are cleared only after the row is stored and the panel is filled from them.
        tries = 0;
        successes = 0;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = getWidth() / (float) COLUMNS;
        float cellHeight = getHeight() / (float) rows;
        // The text size is half of the shorter cell side, so the emoji fits in cells that are not
        // square.
        paint.setTextSize(Math.min(cellWidth, cellHeight) * 0.5f);
        for (int i = 0; i < cells.length; i++) {
            float left = i % COLUMNS * cellWidth;
            float top = i / COLUMNS * cellHeight;
            boolean revealed = i == revealedCell;
            paint.setColor(revealed ? Color.parseColor("#E0FFFF") : Color.parseColor("#008B8B"));
            // A 4-pixel inset on each side leaves a gap between neighbouring cells.
            canvas.drawRect(left + 4, top + 4, left + cellWidth - 4, top + cellHeight - 4, paint);
            paint.setColor(revealed ? Color.BLACK : Color.WHITE);
            // The baseline sits half the text size below the cell's middle, which roughly centres
            // the glyph vertically.
            canvas.drawText(revealed ? revealedEmoji : "?", left + cellWidth / 2, top + (cellHeight + paint.getTextSize()) / 2, paint);
        }
    }
}
