/*
 * Applies pinch gestures to the bar chart's zoom factor and asks it to redraw.
 */
package app.seltafen.internal;

import android.view.ScaleGestureDetector;

import com.valrolio.seltafen.BarChartView;

public final class ChartZoomListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final BarChartView chart;

    public ChartZoomListener(BarChartView chart) {
        this.chart = chart;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        float scaleFactor = scaleGestureDetector.getScaleFactor();
        chart.scaleFactor *= scaleFactor;
        // The running product is clamped to [midRatio, maxPercent]. Example: 1.5 × 1.2 = 1.8 with
        // bounds 0.5 and 1.6 gives 1.6, so spreading further does nothing.
        chart.scaleFactor = Math.max(chart.midRatio, Math.min(chart.scaleFactor, chart.maxPercent));
        chart.invalidate();
        return true;
    }
}
