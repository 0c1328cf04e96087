/*
 * Stand-in for the MPAndroidChart library (com.github.mikephil.charting, 2.x API), which no
 * registry here serves: only the members that IoT Gateway calls.
 */
package com.github.mikephil.charting.components;

/**
 * A y axis. Without a set minimum it starts at zero (or lower, for negative data); without a set
 * maximum it ends at the data's largest value.
 */
public class YAxis extends AxisBase {

    public enum AxisDependency { LEFT, RIGHT }

    float axisMinimum = Float.NaN;
    float axisMaximum = Float.NaN;

    public void setAxisMinValue(float min) {
        axisMinimum = min;
    }

    public void setAxisMaxValue(float max) {
        axisMaximum = max;
    }

    /** The lowest value shown, given the lowest value of the data. */
    public float getAxisMinimum(float dataMin) {
        return Float.isNaN(axisMinimum) ? Math.min(0f, dataMin) : axisMinimum;
    }

    /** The highest value shown, given the highest value of the data. */
    public float getAxisMaximum(float dataMax) {
        return Float.isNaN(axisMaximum) ? dataMax : axisMaximum;
    }
}
