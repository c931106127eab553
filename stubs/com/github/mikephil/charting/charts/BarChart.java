package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Fill;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart's BarChart (com.github.PhilJay:MPAndroidChart, not served): draws each entry as a bar
 * of the data's bar width, centred on its x, from y 0 to its value, painted with the set's fills (their highlight
 * gradient for the highlighted bar) or its colour (its highlight colour when highlighted).
 */
public class BarChart extends Chart {
    private BarData data;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarData getData() {
        return data;
    }

    public void setData(BarData data) {
        this.data = data;
        dataChanged();
    }

    public BarData getBarData() {
        return data;
    }

    @Override
    List<BarDataSet> dataSets() {
        List<BarDataSet> sets = new ArrayList<>();
        if (data != null) {
            for (IBarDataSet set : data.getDataSets()) sets.add((BarDataSet) set);
        }
        return sets;
    }

    @Override
    float xPadding() {
        // Always pads by half a bar, where the library does so only after setFitBars(true).
        return data == null ? 0f : data.getBarWidth() / 2f;
    }

    @Override
    void drawData(Canvas c, Highlight highlight, Entry highlighted) {
        if (data == null) return;
        float half = data.getBarWidth() / 2f;
        float base = yBase();
        for (BarDataSet set : dataSets()) {
            List<BarEntry> entries = set.getEntries();
            List<Fill> fills = set.getFills();
            for (int i = 0; i < entries.size(); i++) {
                BarEntry e = entries.get(i);
                float left = px(e.getX() - half);
                float right = px(e.getX() + half);
                float top = Math.min(py(e.getY()), base);
                float bottom = Math.max(py(e.getY()), base);
                boolean high = e == highlighted;
                // Draws one rectangle per entry, with no stacks, shadows or borders; the library
                // leaves a highlighted bar as it is and draws an overlay in the highlight colour
                // with its alpha on top.
                if (fills.isEmpty()) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(high ? set.getHighLightColor() : set.getColor());
                    c.drawRect(left, top, right, bottom, paint);
                } else {
                    fills.get(i % fills.size()).fillRect(c, paint, left, top, right, bottom, high);
                }
                drawValue(c, set, e, (left + right) / 2f, top);
            }
        }
    }
}
