package com.github.mikephil.charting.utils;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

/**
 * Stand-in for MPAndroidChart's Fill (com.github.PhilJay:MPAndroidChart, not served): a vertical gradient a bar is
 * painted with, from the start colour at the bar's top to the end colour at its base, and a second gradient for
 * the highlighted bar.
 */
public class Fill {
    private final int startColor;
    private final int endColor;
    private int highStartColor;
    private int highEndColor;

    public Fill(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.highStartColor = startColor;
        this.highEndColor = endColor;
    }

    public void setHighGradientColors(int startColor, int endColor) {
        highStartColor = startColor;
        highEndColor = endColor;
    }

    /** Paints the rectangle with this gradient, or with the highlight gradient when highlighted. */
    public void fillRect(Canvas c, Paint paint, float left, float top, float right, float bottom, boolean highlighted) {
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(new LinearGradient(0, top, 0, bottom,
                highlighted ? highStartColor : startColor, highlighted ? highEndColor : endColor, Shader.TileMode.CLAMP));
        c.drawRect(left, top, right, bottom, paint);
        paint.setShader(null);
    }
}
