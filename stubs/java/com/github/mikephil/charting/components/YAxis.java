// Stands in for MPAndroidChart (not served): the chart members the app calls, keeping the entries it adds.
package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart's YAxis (not on Maven Central). */
public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    private final AxisDependency dependency;

    public YAxis(AxisDependency dependency) { this.dependency = dependency; }

    public AxisDependency getAxisDependency() { return dependency; }
}
