// Stands in for MPAndroidChart (not served): the chart members the app calls, keeping the entries it adds.
package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart's Legend (not on Maven Central). */
public class Legend extends ComponentBase {
}
