// Stands in for MPAndroidChart (not served): the chart members the app calls, keeping the entries it adds.
package com.github.mikephil.charting.highlight;

/** Stand-in for MPAndroidChart's Highlight (not on Maven Central): the selected entry a marker is refreshed for. */
public class Highlight {
}
