// Stands in for MPAndroidChart (not served): the chart members the app calls, keeping the entries it adds.
package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart's XAxis (not on Maven Central). */
public class XAxis extends AxisBase {
    public enum XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }

    private XAxisPosition position = XAxisPosition.TOP;
    private float labelRotationAngle;

    public void setPosition(XAxisPosition pos) { position = pos; }
    public XAxisPosition getPosition() { return position; }
    public void setLabelRotationAngle(float angle) { labelRotationAngle = angle; }
}
