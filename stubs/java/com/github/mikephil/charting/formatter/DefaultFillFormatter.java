// Stands in for MPAndroidChart (not served): the chart members the app calls, keeping the entries it adds.
package com.github.mikephil.charting.formatter;

/**
 * Stand-in for MPAndroidChart's DefaultFillFormatter (not on Maven Central): a line's area is filled
 * down to the axis minimum, or to 0 when the data straddle it.
 */
public class DefaultFillFormatter {
    public float getFillLinePosition(float yMin, float yMax, float axisMin, float axisMax) {
        return yMax > 0 && yMin < 0 ? 0f : (yMin >= 0 ? axisMin : axisMax);
    }
}
