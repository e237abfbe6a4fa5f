package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart's Legend (not on Maven Central). */
public class Legend extends ComponentBase {
}
