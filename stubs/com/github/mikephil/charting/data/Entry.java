package com.github.mikephil.charting.data;

/**
 * Stand-in for MPAndroidChart's Entry (com.github.PhilJay:MPAndroidChart, not served): one point of a data set,
 * its x and y values and the object it was made for.
 */
public class Entry {
    private final float x;
    private final float y;
    Object data;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public Object getData() {
        return data;
    }
}
