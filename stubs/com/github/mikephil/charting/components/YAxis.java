package com.github.mikephil.charting.components;

import android.graphics.Color;

/**
 * Stand-in for MPAndroidChart's YAxis (com.github.PhilJay:MPAndroidChart, not served): a vertical axis, its labels
 * outside the plot; without a set maximum it leaves spaceTop percent of the data's span above the top value, and
 * it draws a line at zero in the zero-line colour.
 */
public class YAxis extends AxisBase {
    private float spaceTop = 10f;
    private int zeroLineColor = Color.GRAY;

    /** In percent of the axis span. */
    public float getSpaceTop() {
        return spaceTop;
    }

    public void setSpaceTop(float percent) {
        spaceTop = percent;
    }

    public int getZeroLineColor() {
        return zeroLineColor;
    }

    public void setZeroLineColor(int color) {
        zeroLineColor = color;
    }
}
