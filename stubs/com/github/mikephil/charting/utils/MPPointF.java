package com.github.mikephil.charting.utils;

/**
 * Stand-in for MPAndroidChart's MPPointF (com.github.PhilJay:MPAndroidChart, not served): a point in pixels, here a
 * marker's offset from the point it marks.
 */
public class MPPointF {
    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
