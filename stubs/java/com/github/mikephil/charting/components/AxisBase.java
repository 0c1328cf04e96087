/*
 * Stand-in for the MPAndroidChart library (com.github.mikephil.charting, 2.x API), which no
 * registry here serves: only the members that IoT Gateway calls.
 */
package com.github.mikephil.charting.components;

/** An axis: its labels take the text colour; grid lines are drawn when asked for. */
public abstract class AxisBase extends ComponentBase {

    boolean drawGridLines = true;

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }
}
