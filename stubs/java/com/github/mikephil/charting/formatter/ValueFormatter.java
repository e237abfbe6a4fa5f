// Stands in for MPAndroidChart (not served): the chart members the app calls, keeping the entries it adds.
package com.github.mikephil.charting.formatter;

/** Stand-in for MPAndroidChart's ValueFormatter (not on Maven Central): turns an axis value into its label. */
public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
