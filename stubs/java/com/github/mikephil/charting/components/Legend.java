/*
 * Stand-in for the MPAndroidChart library (com.github.mikephil.charting, 2.x API), which no
 * registry here serves: only the members that IoT Gateway calls.
 */
package com.github.mikephil.charting.components;

/** The legend: one short line in each data set's colour, followed by its label. */
public class Legend extends ComponentBase {

    public enum LegendForm { LINE }

    boolean wordWrap = false;

    /** LINE is the only form, and the one drawn. */
    public void setForm(LegendForm form) {
    }

    /** Lets entries that do not fit on one line continue on the next. */
    public void setWordWrapEnabled(boolean enabled) {
        wordWrap = enabled;
    }

    public boolean isWordWrapEnabled() {
        return wordWrap;
    }
}
