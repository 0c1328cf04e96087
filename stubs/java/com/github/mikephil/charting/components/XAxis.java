/*
 * Stand-in for the MPAndroidChart library (com.github.mikephil.charting, 2.x API), which no
 * registry here serves: only the members that IoT Gateway calls.
 */
package com.github.mikephil.charting.components;

/** The x axis, labelled with the chart data's x values; this stand-in draws it at the bottom. */
public class XAxis extends AxisBase {

    public enum XAxisPosition { BOTTOM }

    boolean avoidFirstLastClipping = false;

    /** BOTTOM is the only position, and the one drawn. */
    public void setPosition(XAxisPosition pos) {
    }

    /** Keeps the first and last label inside the chart instead of centring them on their point. */
    public void setAvoidFirstLastClipping(boolean enabled) {
        avoidFirstLastClipping = enabled;
    }

    public boolean isAvoidFirstLastClippingEnabled() {
        return avoidFirstLastClipping;
    }
}
