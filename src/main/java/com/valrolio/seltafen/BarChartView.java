package com.valrolio.seltafen;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.seltafen.internal.ChartScrollListener;
import app.seltafen.internal.ChartZoomListener;

/**
 * Draws one bar per result map, scrolled horizontally by scrollOffset and zoomed by scaleFactor.
 * Each bar's height is a percentage parsed from the map's "details" entry. While drawing, each
 * bar's pixel bounds are written back into its map so onTouchEvent can hit-test it.
 */
public class BarChartView extends View {
    public final float maxPercent = 100;
    public final int colorRed = Color.parseColor("#FF0000");
    public final int colorOrange = Color.parseColor("#FFA500");
    public final int colorYellow = Color.parseColor("#FFFF00");
    public final int colorGreenYellow = Color.parseColor("#ADFF2F");
    public final int colorGreen = Color.parseColor("#008000");
    public final int colorPurple = Color.parseColor("#800080");
    public Paint barPaint, textPaint;
    public List<Map<String, String>> results;
    public float scaleFactor = 1.0f;
    public final float midRatio = 0.5f;
    public float scrollOffset = 0.0f;
    public float maxScrollOffset = 0.0f;

    public ScaleGestureDetector scaleDetector;
    public GestureDetector gestureDetector;

    public BarChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        barPaint = new Paint();
        barPaint.setColor(Color.parseColor("#008B8B")); // Adjust color as needed
        barPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint();
        textPaint.setColor(Color.parseColor("#483D8B")); // Adjust color as needed
        textPaint.setTextSize(30); // Adjust text size as needed

        setBackgroundColor(Color.TRANSPARENT);

        scaleDetector = new ScaleGestureDetector(context, new ChartZoomListener(this));
        gestureDetector = new GestureDetector(context, new ChartScrollListener(this));
    }

    @Override
    public final void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);

        if (results == null || results.isEmpty()) {
            return; // No data to display
        }

        int width = getWidth();
        int height = getHeight();
        int itemCount = results.size();

        // Calculate adjusted barWidth based on width, item count, and zoom factor
        int baseBarWidth = (int) (width * 0.6 / itemCount * scaleFactor);
        // Bars share 60% of the width and the gaps share 40%, with one more gap than bars.
        // Example: width 1000, 4 items, scale 1 gives bars of 150 and gaps of 80, filling exactly
        // 1000. At scale 2 the bars are 300 and the gaps 160.
        int baseSpaceWidth = (int) (width * 0.4 / (itemCount + 1) * scaleFactor);
        // The 100% line sits at 90% of the height, leaving the top tenth for labels above tall
        // bars.
        int effectiveHeight = (int) (height * 0.9);

        // Width of one bar plus its spacing
        int totalItemWidth = baseBarWidth + baseSpaceWidth;

        // Content wider than the view minus the width gives the scroll limit, clamped to 0 when
        // everything fits. In the scale 2 example above, 460*4+160-1000 = 1000.
        maxScrollOffset = Math.max(0, totalItemWidth * itemCount + baseSpaceWidth - width);

        // 50% and 100% line paints
        Paint minimumLinePaint = new Paint();
        minimumLinePaint.setColor(Color.parseColor("#CC0000")); // Red color
        minimumLinePaint.setStrokeWidth(5);
        minimumLinePaint.setStyle(Paint.Style.STROKE);
        minimumLinePaint.setPathEffect(new DashPathEffect(new float[]{10, 20}, 0));

        Paint maximumLinePaint = new Paint();
        maximumLinePaint.setColor(Color.parseColor("#009900")); // Green color
        maximumLinePaint.setStrokeWidth(5);
        maximumLinePaint.setStyle(Paint.Style.STROKE);
        maximumLinePaint.setPathEffect(new DashPathEffect(new float[]{10, 20}, 0));

        // Text paint for 50% and 100% labels
        Paint goalTextPaint = new Paint();
        goalTextPaint.setColor(Color.BLACK);
        goalTextPaint.setTextSize(30);
        goalTextPaint.setAntiAlias(true);

        // Draw horizontal line at midRatio and 100%
        int yStart = height - (int) (effectiveHeight * midRatio);
        int yStart2 = height - (int) (effectiveHeight * 1);

        canvas.drawLine(0, (float) yStart, (float) width, (float) yStart, minimumLinePaint);
        canvas.drawLine(0, (float) yStart2, (float) width, (float) yStart2, maximumLinePaint);

        // Draw labels for 50% and 100%
        canvas.drawText("50%", 10, yStart - 10, goalTextPaint);
        canvas.drawText("100%", 10, yStart2 - 10, goalTextPaint);

        // Apply scroll offset to canvas translation
        canvas.save();
        // The reference lines and their labels are drawn before this, so they stay fixed while the
        // bars scroll.
        canvas.translate(-scrollOffset, 0);
        // Current bar paint
        for (int i = 0; i < itemCount; i++) {
            Map<String, String> result = results.get(i);
            double frequency = 0;

            // The percentage is the part after ':' in the third comma-separated field of
            // "details", with '%' removed. Any missing or malformed part leaves frequency at 0,
            // which draws a zero-height red bar.
            try {
                String details = result.get("details");
                String[] detailParts = details.split(",");
                frequency = Double.parseDouble(detailParts[2].split(":")[1].trim().replace("%", ""));
            } catch (Exception ignored) {
            }

            // Example: 50% with effectiveHeight 900 gives 450 px. Values above 100 rise past the
            // 100% line.
            int barHeight = (int) ((frequency / maxPercent) * effectiveHeight);

            // Each band's upper bound is inclusive, so exactly 30 is red and exactly 85 is green.
            if (frequency <= 30) {
                barPaint.setColor(colorRed);
            } else if (frequency <= 45) {
                barPaint.setColor(colorOrange);
            } else if (frequency <= 55) {
                barPaint.setColor(colorYellow);
            } else if (frequency <= 70) {
                barPaint.setColor(colorGreenYellow);
            } else if (frequency <= 85) {
                barPaint.setColor(colorGreen);
            } else {
                barPaint.setColor(colorPurple);
            }

            int left = i * totalItemWidth + baseSpaceWidth;
            int top = height - barHeight;
            int right = left + baseBarWidth;
            int bottom = height;

            canvas.drawRect(left, top, right, bottom, barPaint);
            // Labels and stored bounds exist only at zoom 0.75 or more. Below that, taps match no
            // bar.
            if (scaleFactor >= 0.75) {

            long roundedFrequency = Math.round(frequency);
            // Zero-pads single digits, so 7 shows as "07%".
            String freqText = String.format("%02d%%", roundedFrequency);
            float textWidth = textPaint.measureText(freqText);
            textPaint.setColor(Color.BLACK);
            canvas.drawText(freqText, left + (baseBarWidth - textWidth) / 2, top - 20, textPaint);

                // Extract date and time from the result
                String dateTimeString = result.get("dateTime");
                String displayText = "";

                // The pattern names the day and month in the default locale, so stored strings
                // must use the device's language. A failed parse shows "N/A".
                try {
                    // Define the input date format
                    SimpleDateFormat inputFormat = new SimpleDateFormat("EEEE, dd-MM-yyyy HH:mm:ss", Locale.getDefault());

                    // Parse the string to a Date object
                    Date date = inputFormat.parse(dateTimeString);

                    // Ensure the Date object is not null
                    if (date != null) {
                        // Extract the required fields
                        SimpleDateFormat monthFormat = new SimpleDateFormat("MMM", Locale.getDefault());
                        displayText = monthFormat .format(date);
                    } else {
                        displayText = "N/A";
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    displayText = "N/A"; // Default value in case of parsing failure
                }

                // Define input date format
                SimpleDateFormat inputFormat = new SimpleDateFormat("EEEE, dd-MM-yyyy HH:mm:ss", Locale.getDefault());

                // Adjust text based on itemCount
                if (itemCount <= 25) { // Include more text if itemCount <= 25
                    // Handle cases for scaleFactor within range (0.75 to 1.5) and scaleFactor > 1.5
                    if (scaleFactor >= 0.75f && scaleFactor <= 1.5f) {
                        // Display only displayText (Month)
                    } else if (scaleFactor > 1.5f) {
                        // When scaleFactor is above 1.5, display day of the week, day of the month and month
                        String dayOfWeek = "";
                        String dayOfMonth = "";

                        try {
                            // Extract the day of the week and day of the month from dateTimeString
                            dayOfWeek = new SimpleDateFormat("EEE", Locale.getDefault()).format(inputFormat.parse(dateTimeString));
                            dayOfMonth = new SimpleDateFormat("dd", Locale.getDefault()).format(inputFormat.parse(dateTimeString));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Combine the text components
                        displayText = dayOfWeek + ", " + dayOfMonth + " " + displayText;
                    }
                }

                // Measure text width to center it properly
                float textWidthDate = textPaint.measureText(displayText);

                // Adjust the X-position to keep the text centered within the bar's width
                float xPositionDate = left + (baseBarWidth - textWidthDate) / 2;

                // Ensure the xPositionDate is not less than 'left' and does not exceed the right boundary of the bar
                float adjustedXPositionDate = Math.max(left, Math.min(xPositionDate, right - textWidthDate));

                // Adjust the Y-position to ensure the text is visible and doesn't overlap with the canvas edge
                float yPositionDate = Math.min(height + 40, getHeight() - 10);  // Keep the text 10 pixels away from the bottom

                // Draw adjusted date text
                canvas.drawText(displayText, adjustedXPositionDate, yPositionDate, textPaint);

                // Add a log statement for debugging
                Log.d("BarChartView", "Display text: " + displayText + ", itemCount: " + itemCount + ", scaleFactor: " + scaleFactor);

                //save and store for touch decoding later
                result.put("left", String.valueOf(left));
                // Bounds are in unscrolled content coordinates. The touch handler adds
                // scrollOffset to match.
                result.put("right", String.valueOf(right));
                result.put("top", String.valueOf(top));
                result.put("bottom", String.valueOf(bottom));
            } else {
                // Without its left bound, the touch handler skips this bar.
                result.remove("left");
            }
        }

        // Undoes the scroll translation so later drawing is unshifted.
        canvas.restore();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Handle scale and scroll gestures
        scaleDetector.onTouchEvent(event);
        // Both detectors see every event, so zoom and scroll still work when a tap hits a bar.
        gestureDetector.onTouchEvent(event);

        // Handle touch events for displaying details
        if (event.getAction() == MotionEvent.ACTION_DOWN && results != null) {
            // Only x is shifted because scrolling is horizontal only.
            float touchX = event.getX() + scrollOffset; // Adjust for horizontal scroll

            // The first bar whose bounds contain the touch wins.
            for (Map<String, String> result : results) {
                if (result.get("left") != null && result.get("right") != null && result.get("top") != null && result.get("bottom") != null) {
                    try {
                        int left = Integer.parseInt(result.get("left"));
                        int right = Integer.parseInt(result.get("right"));
                        int top = Integer.parseInt(result.get("top"));
                        int bottom = Integer.parseInt(result.get("bottom"));

                        // Check if touch is within the bounds of this bar
                        if (touchX >= left && touchX <= right && event.getY() >= top && event.getY() <= bottom) {
                            String details = result.get("details");
                            String dateTime = result.get("dateTime");
                            // Each ", "-separated part of the details goes on its own line.
                            String[] detailsLines = details.split(", ");
                            StringBuilder formattedDetails = new StringBuilder();
                            for (String detail : detailsLines) {
                                formattedDetails.append(detail).append("\n");
                            }

                            // Update the info text to display only time and content
                            SeltaFen.detailsTextView.setText(dateTime + "\n" + formattedDetails.toString()); // Show formatted details
                            SeltaFen.shareDataLayout.setVisibility(VISIBLE); // Show the info panel

                            return true; // Keep touch handled for displaying text
                        }
                    } catch (NumberFormatException e) {
                        Log.e("BarChartView", "Invalid bounds data: " + e.getMessage());
                    }
                } else {
                    Log.e("BarChartView", "Touch event: missing bar bounds data.");
                }
            }
        }

        // Allow other gestures (zoom/scroll) to work
        return true;
    }

    /**
     * The maps must be mutable, because onDraw writes the bar bounds into them. scrollOffset and
     * scaleFactor are kept across calls.
     */
    public void setResults(List<Map<String, String>> results) {
        this.results = results;
        invalidate(); // Ensure the view is redrawn when new data is set
    }
}
