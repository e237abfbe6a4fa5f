// Stands in for MPAndroidChart (not served): the chart members the app calls, keeping the entries it adds.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.DefaultFillFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for MPAndroidChart's LineDataSet (not on Maven Central): the entries and line style of one line. */
public class LineDataSet implements ILineDataSet {
    private final List<Entry> entries;
    private final String label;
    private YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
    private int color = 0xff8cebff, circleColor, fillColor, highLightColor, valueTextColor, fillAlpha = 85;
    private float lineWidth = 2.5f, valueTextSize = 17f, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
    /**
     * These style fields are only stored and never read in this stub, so they change nothing on
     * screen, unlike MPAndroidChart, whose renderer draws the line from them.
     */
    private boolean drawValues = true, drawCircles = true, drawCircleHole = true;
    private DefaultFillFormatter fillFormatter;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
        this.label = label;
        calcMinMax();
    }

    public String getLabel() { return label; }
    public void setAxisDependency(YAxis.AxisDependency dependency) { axisDependency = dependency; }
    public void setColor(int color) { this.color = color; }
    @Override public int getColor() { return color; }
    public void setCircleColor(int color) { circleColor = color; }
    public void setHighLightColor(int color) { highLightColor = color; }
    public void setLineWidth(float width) { lineWidth = width; }
    @Override public float getLineWidth() { return lineWidth; }
    public void setDrawCircles(boolean enabled) { drawCircles = enabled; }
    public void setDrawValues(boolean enabled) { drawValues = enabled; }
    public void setFillAlpha(int alpha) { fillAlpha = alpha; }
    public void setFillFormatter(DefaultFillFormatter formatter) { fillFormatter = formatter; }
    public void setFillColor(int color) { fillColor = color; }
    public void setDrawCircleHole(boolean enabled) { drawCircleHole = enabled; }
    @Override public void setValueTextColor(int color) { valueTextColor = color; }
    @Override public void setValueTextSize(float size) { valueTextSize = size; }

    @Override public int getEntryCount() { return entries.size(); }
    @Override public Entry getEntryForIndex(int index) { return entries.get(index); }

    @Override
    public boolean addEntry(Entry e) {
        entries.add(e);
        yMin = Math.min(yMin, e.getY());
        yMax = Math.max(yMax, e.getY());
        return true;
    }

    /**
     * Only the y range is tracked here, while MPAndroidChart's data set also computes the x
     * minimum and maximum of its entries.
     */
    @Override
    public void calcMinMax() {
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        for (Entry e : entries) {
            yMin = Math.min(yMin, e.getY());
            yMax = Math.max(yMax, e.getY());
        }
    }

    @Override public float getYMin() { return yMin; }
    @Override public float getYMax() { return yMax; }
}
