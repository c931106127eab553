package com.github.mikephil.charting.data;

/**
 * Stand-in for MPAndroidChart's BarEntry (com.github.PhilJay:MPAndroidChart, not served): one bar, its x slot,
 * its height and the object it was made for.
 */
public class BarEntry extends Entry {
    public BarEntry(float x, float y, Object data) {
        super(x, y);
        this.data = data;
    }
}
