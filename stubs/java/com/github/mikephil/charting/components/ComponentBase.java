/*
 * Stand-in for the MPAndroidChart library (com.github.mikephil.charting, 2.x API), which no
 * registry here serves: only the members that IoT Gateway calls.
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;

/** What every chart component has: a text colour and whether it is drawn. */
public abstract class ComponentBase {

    int textColor = Color.BLACK;
    boolean enabled = true;

    public void setTextColor(int color) {
        textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
