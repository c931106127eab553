package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's Chart (com.github.PhilJay:MPAndroidChart, not served): the view common to the bar
 * and line charts. It lays the plot out between the axes' labels and draws the grid lines, the data (through the
 * subclass), the axis lines and labels, the description, the legend and the marker at the highlighted entry.
 * The x axis runs linearly over the data's x values (or the set axis minimum/maximum); setVisibleXRange shows a
 * window of it, which a horizontal drag or moveViewToX moves. The y axes run linearly from their minimum to their
 * maximum; the data is drawn against the left one. A tap highlights the entry nearest to it and reports it to the
 * listener. There is no zoom: the scale flags are only kept.
 */
public abstract class Chart extends View {
    private Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private float extraBottomOffset;
    private float visibleXRange = Float.NaN;
    private float viewLeft = Float.NaN;
    private MarkerView marker;
    private OnChartValueSelectedListener listener;
    private Highlight highlight;
    private Entry highlighted;
    /** The highlighted entry's pixel point when the highlight's draw point was last placed. */
    private float[] highlightBase;

    /** The plot area and the axis ranges of the last layout. */
    final RectF content = new RectF();
    private float xMin, xMax, viewRange, yMin, yMax, rightMin, rightMax;
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final int touchSlop;
    private float downX, lastX;
    private boolean dragging;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
        invalidate();
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleXEnabled = enabled;
        scaleYEnabled = enabled;
    }

    public boolean isScaleXEnabled() {
        return scaleXEnabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    public boolean isScaleYEnabled() {
        return scaleYEnabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    /** Extra room under the chart, in dp. */
    public void setExtraBottomOffset(float offset) {
        extraBottomOffset = offset;
        invalidate();
    }

    /** Without zoom the window is maxXRange wide (or all of the x range when that is narrower). */
    public void setVisibleXRange(float minXRange, float maxXRange) {
        visibleXRange = maxXRange;
        invalidate();
    }

    /** Moves the window so that its left edge is at xValue, kept within the x range. */
    public void moveViewToX(float xValue) {
        viewLeft = xValue;
        invalidate();
    }

    public MarkerView getMarker() {
        return marker;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
        invalidate();
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    /** Highlights the entry of data set dataSetIndex nearest to x and reports it to the listener. */
    public void highlightValue(float x, int dataSetIndex) {
        List<? extends DataSet<?>> sets = dataSets();
        select(dataSetIndex >= 0 && dataSetIndex < sets.size() ? nearest(sets.get(dataSetIndex), x) : null, dataSetIndex);
    }

    /** The data sets, in order; empty without data. */
    abstract List<? extends DataSet<?>> dataSets();

    /** Room added on each side of the data's x values (half a bar for bars). */
    float xPadding() {
        return 0f;
    }

    /** Draws the data sets inside the plot; highlighted is the highlighted entry, or null. */
    abstract void drawData(Canvas c, Highlight highlight, Entry highlighted);

    /** New data: the highlight goes and the chart redraws. */
    void dataChanged() {
        highlight = null;
        highlighted = null;
        invalidate();
    }

    float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    float px(float x) {
        return content.left + (x - viewLeft) / viewRange * content.width();
    }

    float py(float y) {
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
    }

    /** The pixel height of y 0, or of the nearest end of the left axis when 0 is outside it. */
    float yBase() {
        return py(Math.max(yMin, Math.min(yMax, 0f)));
    }

    /** Writes the entry's formatted value over the point (x, y) if the set draws values. */
    void drawValue(Canvas c, DataSet<?> set, Entry e, float x, float y) {
        if (!set.isDrawValuesEnabled()) return;
        textPaint.setTextSize(dp(set.getValueTextSize()));
        textPaint.setColor(set.getValueTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        c.drawText(set.getValueFormatter().getFormattedValue(e.getY()), x, y - dp(4), textPaint);
    }

    private void layoutChart() {
        float dxMin = Float.MAX_VALUE, dxMax = -Float.MAX_VALUE, dyMin = Float.MAX_VALUE, dyMax = -Float.MAX_VALUE;
        for (DataSet<?> set : dataSets()) {
            for (Entry e : set.getEntries()) {
                dxMin = Math.min(dxMin, e.getX());
                dxMax = Math.max(dxMax, e.getX());
                dyMin = Math.min(dyMin, e.getY());
                dyMax = Math.max(dyMax, e.getY());
            }
        }
        if (dxMin > dxMax) {
            dxMin = dyMin = 0f;
            dxMax = dyMax = 1f;
        }
        xMin = Float.isNaN(xAxis.getAxisMinimum()) ? dxMin - xPadding() : xAxis.getAxisMinimum();
        xMax = Float.isNaN(xAxis.getAxisMaximum()) ? dxMax + xPadding() : xAxis.getAxisMaximum();
        if (!(xMax > xMin)) xMax = xMin + 1f;
        viewRange = Float.isNaN(visibleXRange) ? xMax - xMin : Math.min(visibleXRange, xMax - xMin);
        viewLeft = Float.isNaN(viewLeft) ? xMin : Math.max(xMin, Math.min(viewLeft, xMax - viewRange));
        float[] left = yRange(axisLeft, dyMin, dyMax);
        float[] right = yRange(axisRight, dyMin, dyMax);
        yMin = left[0];
        yMax = left[1];
        rightMin = right[0];
        rightMax = right[1];

        float pad = dp(4);
        float l = getPaddingLeft() + pad;
        float t = getPaddingTop() + pad;
        float r = getWidth() - getPaddingRight() - pad;
        float b = getHeight() - getPaddingBottom() - pad - dp(extraBottomOffset);
        if (legend.isEnabled()) b -= lineHeight(legend) + pad;
        if (xAxis.isEnabled()) {
            if (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) b -= lineHeight(xAxis) + pad;
            else t += lineHeight(xAxis) + pad;
        }
        if (axisLeft.isEnabled()) {
            l += labelWidth(axisLeft, yMin, yMax) + pad;
            t += lineHeight(axisLeft) / 2f;
        }
        if (axisRight.isEnabled()) r -= labelWidth(axisRight, rightMin, rightMax) + pad;
        content.set(l, t, Math.max(l, r), Math.max(t, b));
    }

    private static float[] yRange(YAxis axis, float dataMin, float dataMax) {
        float min = Float.isNaN(axis.getAxisMinimum()) ? dataMin : axis.getAxisMinimum();
        float max = Float.isNaN(axis.getAxisMaximum())
                ? dataMax + (dataMax - min) * axis.getSpaceTop() / 100f : axis.getAxisMaximum();
        return new float[]{min, max > min ? max : min + 1f};
    }

    private float lineHeight(ComponentBase component) {
        textPaint.setTextSize(dp(component.getTextSize()));
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    private float labelWidth(YAxis axis, float min, float max) {
        textPaint.setTextSize(dp(axis.getTextSize()));
        float width = 0f;
        for (float v : axis.labelValues(min, max)) {
            width = Math.max(width, textPaint.measureText(axis.getValueFormatter().getFormattedValue(v)));
        }
        return width;
    }

    @Override
    protected void onDraw(Canvas c) {
        layoutChart();
        float[] xLabels = xAxis.labelValues(viewLeft, viewLeft + viewRange);
        float[] yLabels = axisLeft.labelValues(yMin, yMax);

        if (xAxis.isEnabled() && xAxis.isDrawGridLinesEnabled()) {
            for (float v : xLabels) line(c, xAxis.getGridColor(), dp(1), xAxis.getGridDash(), px(v), content.top, px(v), content.bottom);
        }
        if (axisLeft.isEnabled() && axisLeft.isDrawGridLinesEnabled()) {
            for (float v : yLabels) line(c, axisLeft.getGridColor(), dp(1), axisLeft.getGridDash(), content.left, py(v), content.right, py(v));
        }
        if (axisLeft.isEnabled() && yMin <= 0f && yMax >= 0f) {
            line(c, axisLeft.getZeroLineColor(), dp(1), null, content.left, py(0f), content.right, py(0f));
        }

        if (highlight != null) placeHighlight();
        int saved = c.save();
        c.clipRect(content);
        drawData(c, highlight, highlighted);
        c.restoreToCount(saved);

        if (xAxis.isEnabled() && xAxis.isDrawAxisLineEnabled()) {
            float y = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? content.bottom : content.top;
            line(c, xAxis.getAxisLineColor(), dp(xAxis.getAxisLineWidth()), null, content.left, y, content.right, y);
        }
        if (axisLeft.isEnabled() && axisLeft.isDrawAxisLineEnabled()) {
            line(c, axisLeft.getAxisLineColor(), dp(axisLeft.getAxisLineWidth()), null, content.left, content.top, content.left, content.bottom);
        }
        if (axisRight.isEnabled() && axisRight.isDrawAxisLineEnabled()) {
            line(c, axisRight.getAxisLineColor(), dp(axisRight.getAxisLineWidth()), null, content.right, content.top, content.right, content.bottom);
        }

        if (xAxis.isEnabled()) {
            textPaint.setTextSize(dp(xAxis.getTextSize()));
            textPaint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            float baseline = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM
                    ? content.bottom + dp(4) - fm.ascent : content.top - dp(4) - fm.descent;
            for (float v : xLabels) {
                textPaint.setColor(v == xAxis.getSelPosition() ? xAxis.getSelTextColor() : xAxis.getTextColor());
                c.drawText(xAxis.getValueFormatter().getFormattedValue(v), px(v), baseline, textPaint);
            }
        }
        if (axisLeft.isEnabled()) {
            yLabels(c, axisLeft, yLabels, yMin, yMax, content.left - dp(4), Paint.Align.RIGHT);
        }
        if (axisRight.isEnabled()) {
            yLabels(c, axisRight, axisRight.labelValues(rightMin, rightMax), rightMin, rightMax, content.right + dp(4), Paint.Align.LEFT);
        }

        if (description.isEnabled()) {
            textPaint.setTextSize(dp(description.getTextSize()));
            textPaint.setColor(description.getTextColor());
            textPaint.setTextAlign(Paint.Align.RIGHT);
            c.drawText(description.getText(), content.right - dp(4), content.bottom - dp(4) - textPaint.getFontMetrics().descent, textPaint);
        }
        if (legend.isEnabled()) drawLegend(c);

        if (marker != null && highlight != null) {
            float x = px(highlighted.getX());
            if (x >= content.left && x <= content.right) {
                marker.refreshContent(highlighted, highlight);
                marker.draw(c, highlight.getDrawX(), highlight.getDrawY());
            }
        }
    }

    private void yLabels(Canvas c, YAxis axis, float[] values, float min, float max, float x, Paint.Align align) {
        textPaint.setTextSize(dp(axis.getTextSize()));
        textPaint.setColor(axis.getTextColor());
        textPaint.setTextAlign(align);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        for (float v : values) {
            float y = content.bottom - (v - min) / (max - min) * content.height();
            c.drawText(axis.getValueFormatter().getFormattedValue(v), x, y - (fm.ascent + fm.descent) / 2f, textPaint);
        }
    }

    private void drawLegend(Canvas c) {
        textPaint.setTextSize(dp(legend.getTextSize()));
        textPaint.setColor(legend.getTextColor());
        textPaint.setTextAlign(Paint.Align.LEFT);
        float baseline = getHeight() - getPaddingBottom() - dp(4) - dp(extraBottomOffset) - textPaint.getFontMetrics().descent;
        float x = content.left;
        float form = dp(8);
        for (DataSet<?> set : dataSets()) {
            if (legend.getForm() != Legend.LegendForm.NONE) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor());
                c.drawRect(x, baseline - form, x + form, baseline, paint);
                x += form + dp(4);
            }
            c.drawText(set.getLabel(), x, baseline, textPaint);
            x += textPaint.measureText(set.getLabel()) + dp(12);
        }
    }

    private void line(Canvas c, int color, float width, float[] dash, float x0, float y0, float x1, float y1) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(width);
        paint.setPathEffect(dash == null ? null : new DashPathEffect(new float[]{dp(dash[0]), dp(dash[1])}, dash[2]));
        c.drawLine(x0, y0, x1, y1, paint);
        paint.setPathEffect(null);
    }

    /**
     * Sets the highlight's draw point to the highlighted entry's pixel point; once placed, it moves with the
     * entry, keeping any shift the listener gave it.
     */
    private void placeHighlight() {
        float x = px(highlighted.getX());
        float y = py(highlighted.getY());
        if (highlightBase == null) highlight.setDraw(x, y);
        else highlight.setDraw(highlight.getDrawX() + x - highlightBase[0], highlight.getDrawY() + y - highlightBase[1]);
        highlightBase = new float[]{x, y};
    }

    private void select(Entry e, int dataSetIndex) {
        if (e == null) {
            dataChanged();
            if (listener != null) listener.onNothingSelected();
            return;
        }
        highlight = new Highlight(e.getX(), e.getY(), dataSetIndex);
        highlighted = e;
        highlightBase = null;
        if (getWidth() > 0) {
            layoutChart();
            placeHighlight();
        }
        invalidate();
        if (listener != null) listener.onValueSelected(e, highlight);
    }

    private static Entry nearest(DataSet<?> set, float x) {
        Entry best = null;
        for (Entry e : set.getEntries()) {
            if (best == null || Math.abs(e.getX() - x) < Math.abs(best.getX() - x)) best = e;
        }
        return best;
    }

    /** Highlights the entry whose point is nearest to the pixel (x, y), or none. */
    private void selectAt(float x, float y) {
        layoutChart();
        float value = viewLeft + (x - content.left) / content.width() * viewRange;
        List<? extends DataSet<?>> sets = dataSets();
        Entry best = null;
        int bestSet = -1;
        double bestDistance = 0;
        for (int i = 0; i < sets.size(); i++) {
            Entry e = nearest(sets.get(i), value);
            if (e == null) continue;
            double distance = Math.hypot(px(e.getX()) - x, py(e.getY()) - y);
            if (best == null || distance < bestDistance) {
                best = e;
                bestSet = i;
                bestDistance = distance;
            }
        }
        select(best, bestSet);
    }

    /** A drag moves the window along x when it shows less than the whole range; a tap highlights. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getX() - downX) > touchSlop && viewRange < xMax - xMin) {
                    dragging = true;
                    if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    viewLeft += (lastX - event.getX()) / content.width() * viewRange;
                    invalidate();
                }
                lastX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    selectAt(event.getX(), event.getY());
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
