// Stands in for MPAndroidChart (not served): the chart members the app calls, keeping the entries it adds.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

/** Stand-in for MPAndroidChart's ILineDataSet (not on Maven Central). */
public interface ILineDataSet {
    int getEntryCount();
    Entry getEntryForIndex(int index);
    boolean addEntry(Entry e);
    int getColor();
    float getLineWidth();
    float getYMin();
    float getYMax();
    void calcMinMax();
    void setValueTextColor(int color);
    void setValueTextSize(float size);
}
