package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for MPAndroidChart's LineChart (com.github.PhilJay:MPAndroidChart, not served): draws each set as a line
 * through its entries (straight, or a smooth cubic curve), the area under it filled with its drawable if asked,
 * circles at the points, and a vertical line in the set's highlight colour at the highlighted entry.
 */
public class LineChart extends Chart {
    private LineData data;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        dataChanged();
    }

    @Override
    List<LineDataSet> dataSets() {
        return data == null ? Collections.emptyList() : data.getDataSets();
    }

    @Override
    void drawData(Canvas c, Highlight highlight, Entry highlighted) {
        List<LineDataSet> sets = dataSets();
        for (int s = 0; s < sets.size(); s++) {
            LineDataSet set = sets.get(s);
            List<Entry> entries = set.getEntries();
            if (entries.isEmpty()) continue;
            float firstX = px(entries.get(0).getX());
            float lastX = firstX;
            float lastY = py(entries.get(0).getY());
            Path line = new Path();
            line.moveTo(lastX, lastY);
            for (int i = 1; i < entries.size(); i++) {
                float x = px(entries.get(i).getX());
                float y = py(entries.get(i).getY());
                // These midpoint control points draw what the library calls HORIZONTAL_BEZIER; its
                // CUBIC_BEZIER curves by cubic intensity, and STEPPED or HORIZONTAL_BEZIER sets
                // get straight segments here.
                if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                    float mid = (lastX + x) / 2f;
                    line.cubicTo(mid, lastY, mid, y, x, y);
                } else {
                    line.lineTo(x, y);
                }
                lastX = x;
                lastY = y;
            }
            if (set.isDrawFilledEnabled()) {
                Path area = new Path(line);
                // The area always closes at the plot's bottom edge, while the library closes it at
                // the set's fill line.
                area.lineTo(lastX, content.bottom);
                area.lineTo(firstX, content.bottom);
                area.close();
                Drawable fill = set.getFillDrawable();
                if (fill != null) {
                    int saved = c.save();
                    c.clipPath(area);
                    fill.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                    fill.draw(c);
                    c.restoreToCount(saved);
                } else {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(set.getColor());
                    paint.setAlpha(85);
                    c.drawPath(area, paint);
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(1.5f));
            paint.setColor(set.getColor());
            c.drawPath(line, paint);
            for (Entry e : entries) {
                if (set.isDrawCirclesEnabled()) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(set.getCircleColor());
                    c.drawCircle(px(e.getX()), py(e.getY()), dp(4), paint);
                }
                drawValue(c, set, e, px(e.getX()), py(e.getY()));
            }
            if (highlighted != null && highlight.getDataSetIndex() == s) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(dp(1));
                paint.setColor(set.getHighLightColor());
                // Draws only a vertical line; by default the library also draws a horizontal one.
                c.drawLine(px(highlighted.getX()), content.top, px(highlighted.getX()), content.bottom, paint);
            }
        }
    }
}
