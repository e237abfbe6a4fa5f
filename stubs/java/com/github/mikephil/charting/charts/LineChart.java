// Stands in for MPAndroidChart (not served): the chart members the app calls, keeping the entries it adds.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Stand-in for MPAndroidChart's LineChart (com.github.PhilJay:MPAndroidChart, not on Maven Central):
 * holds the chart settings, the data and the visible x window the app sets, and draws each data set
 * as a polyline over that window.
 */
public class LineChart extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private MarkerView marker;
    private boolean touchEnabled = true, dragEnabled = true, scaleEnabled = true, drawGridBackground, highlightPerDrag;
    private float dragDecelerationFrictionCoef = 0.9f;
    private float visibleXMin, visibleXMax = Float.MAX_VALUE, lowestVisibleX;
    private int animateMillis;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public Description getDescription() { return description; }
    public Legend getLegend() { return legend; }
    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }

    /**
     * These flags are only stored; this stub handles no touch at all, unlike MPAndroidChart, where
     * they turn panning and zooming on or off.
     */
    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }
    public void setDragDecelerationFrictionCoef(float coef) { dragDecelerationFrictionCoef = coef; }
    public void setDragEnabled(boolean enabled) { dragEnabled = enabled; }
    public void setScaleEnabled(boolean enabled) { scaleEnabled = enabled; }
    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; }
    public void setHighlightPerDragEnabled(boolean enabled) { highlightPerDrag = enabled; }

    /**
     * This only records the duration and redraws at once, where MPAndroidChart animates the values
     * in over that time.
     */
    public void animateX(int durationMillis) {
        animateMillis = durationMillis;
        invalidate();
    }

    public void setMarker(MarkerView marker) { this.marker = marker; }
    public MarkerView getMarker() { return marker; }

    public LineData getData() { return data; }

    public void setData(LineData data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /** Recomputes the axis ranges from the data. */
    public void notifyDataSetChanged() {
        if (data != null) {
            data.notifyDataChanged();
        }
        invalidate();
    }

    public void setVisibleXRange(float minXRange, float maxXRange) {
        visibleXMin = minXRange;
        visibleXMax = maxXRange;
    }

    /**
     * This returns the configured maximum, not the span between the highest and lowest visible x,
     * as MPAndroidChart does.
     */
    public float getVisibleXRange() { return visibleXMax; }

    /** Scrolls so that the window of getVisibleXRange ends at xValue. */
    public void moveViewToX(float xValue) {
        // MPAndroidChart puts xValue at the left edge, but here it ends the window: a range of 10
        // and xValue 25 give 15, never below 0.
        lowestVisibleX = Math.max(0f, xValue - visibleXMax);
        invalidate();
    }

    public float getLowestVisibleX() { return lowestVisibleX; }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float min = axisLeft.getAxisMinimum(data.getYMin());
        float max = axisLeft.getAxisMaximum(data.getYMax());
        float span = Math.max(max - min, 1e-3f);
        float range = visibleXMax == Float.MAX_VALUE ? Math.max(data.getEntryCount(), 1) : visibleXMax;
        for (ILineDataSet set : data.getDataSets()) {
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth());
            Entry prev = null;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (prev != null && e.getX() >= lowestVisibleX) {
                    canvas.drawLine(px(prev.getX(), range), py(prev.getY(), min, span), px(e.getX(), range), py(e.getY(), min, span), paint);
                }
                prev = e;
            }
        }
        if (xAxis.isDrawLabelsEnabled() && xAxis.getValueFormatter() != null) {
            for (int i = 0; i < xAxis.getLabelCount(); i++) {
                float x = lowestVisibleX + range * i / Math.max(1, xAxis.getLabelCount() - 1);
                canvas.drawText(xAxis.getValueFormatter().getFormattedValue(x), px(x, range), getHeight(), paint);
            }
        }
    }

    private float px(float x, float range) {
        return (x - lowestVisibleX) / range * getWidth();
    }

    private float py(float y, float min, float span) {
        return getHeight() - (y - min) / span * getHeight();
    }
}
