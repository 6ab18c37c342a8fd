/*
 * Turns horizontal scroll gestures into the bar chart's scroll offset and asks it to redraw.
 */
package app.seltafen.internal;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.valrolio.seltafen.BarChartView;

public final class ChartScrollListener extends GestureDetector.SimpleOnGestureListener {
    public final BarChartView chart;

    public ChartScrollListener(BarChartView chart) {
        this.chart = chart;
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Example: with offset 90, distanceX 20 and max 100, the sum 110 is clamped to 100; a
        // negative sum is clamped to 0.
        chart.scrollOffset = Math.max(0.0f, Math.min(chart.scrollOffset + distanceX, chart.maxScrollOffset));
        chart.invalidate();
        return true;
    }
}
