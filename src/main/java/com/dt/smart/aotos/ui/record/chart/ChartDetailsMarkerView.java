/*
 * Shows a value bubble for the highlighted bar of an MPAndroidChart bar chart. The chart calls
 * refreshContent for a highlight before it calls draw. refreshContent writes the entry's Y value,
 * with one or two decimals and a unit string picked by three flags, into the inflated layout's
 * TextView. draw then places the bubble above the touched point, or below it when there is too
 * little room above. It shifts the bubble sideways to stay inside the chart, paints an arrow path
 * and a rounded rectangle, and renders the layout on top.
 */
package com.dt.smart.aotos.ui.record.chart;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.TextView;

import com.dt.smart.aotos.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.MPPointF;

import java.text.DecimalFormat;
import java.util.List;

public class ChartDetailsMarkerView extends MarkerView {

    /**
     * Field initializers run after the super constructor, so getResources() is already usable when
     * these dp sizes are converted to pixels.
     */
    private final int ARROW_HEIGHT         = dp2px(5);
    private final int ARROW_WIDTH          = dp2px(15);
    private final float ARROW_OFFSET       = dp2px(2);
    private final float BG_CORNER          = dp2px(2);
    /**
     * As an ARGB int, 0 has zero alpha.
     */
    private final int DEFAULT_INDICATOR_COLOR = 0;

    /**
     * Measured once in the constructor; draw uses only bitmapHeight, half of it as a vertical gap
     * between the point and the bubble.
     */
    private int bitmapWidth;
    private int bitmapHeight;
    private Bitmap bitmapForDot;

    /**
     * These flags choose the decimal format and unit string in refreshContent.
     */
    private boolean isKm;
    private boolean unitM;
    private boolean isL;
    private TextView tvValue;

    /**
     * The cast truncates: at density 2.625, 5 dp gives 13.125, which becomes 13 px.
     */
    private int dp2px(int dpValues) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValues, metrics);
    }

    public ChartDetailsMarkerView(Context context, boolean km, boolean isL, boolean unitM) {
        super(context, R.layout.layout_markview);

        isKm = km;
        this.unitM=unitM;
        this.isL=isL;

        tvValue = findViewById(R.id.tv_value );
        bitmapForDot = getBitmap(context, R.drawable.ic_brightness_curve_point );
        bitmapWidth  = bitmapForDot.getWidth();
        bitmapHeight = bitmapForDot.getHeight();
    }

    /**
     * On API levels above 21 the drawable is rasterized at its intrinsic size into an ARGB_8888
     * bitmap; on level 21 and below the resource is decoded directly.
     */
    private static Bitmap getBitmap(Context context, int vectorDrawableId)
    {
        Bitmap bitmap = null;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            Drawable vectorDrawable = context.getDrawable(vectorDrawableId);

            bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(),
                    vectorDrawable.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // The bounds must cover the whole canvas, or the drawable renders at a zero or partial
            // size.
            vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            vectorDrawable.draw(canvas);
        }
        else {
            bitmap = BitmapFactory.decodeResource(context.getResources(), vectorDrawableId);
        }
        return bitmap;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        // The text is updated only for a BarChart; any other chart leaves the previous text in
        // place.
        Chart chart = getChartView();
        if (chart instanceof BarChart) {
            BarChart barChart = ((BarChart) chart);
            List<IBarDataSet> allData = barChart.getBarData().getDataSets();
            IBarDataSet showData;
            for (int i = 0; i < allData.size(); i++) {
                showData = allData.get(i);
            }

            // With isL set, two decimals are used (3.456 becomes "3.46"), followed by m/ft when
            // unitM is true and the other unit pair otherwise; without isL, one decimal is used
            // (3.456 becomes "3.5").
            if(isL){
                if (unitM){
                    tvValue.setText(""+ df2.format(e.getY())+getContext().getString(isKm? R.string.unit_m:R.string.unit_ft));
                } else{
                tvValue.setText(""+ df2.format(e.getY())+getContext().getString(isKm? R.string.ble_unit_type_o2:R.string.ble_unit_type_12));}

            }else{ tvValue.setText(""+ df.format(e.getY())+getContext().getString(isKm? R.string.ble_unit_type_o2:R.string.ble_unit_type_12));
            }

        }
        // MarkerView re-measures and lays out the view here, so getWidth and getHeight in draw
        // reflect the new text.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Centers the view above the point; only the null-chart fallback in draw goes through this
        // offset.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

    @Override
    public void draw(Canvas canvas, float posx, float posy) {

        Chart mChart = getChartView();
        if (mChart == null) {
            super.draw(canvas, posx, posy);
            return;
        }

        Paint bgpaint = new Paint();
        bgpaint.setStyle(Paint.Style.FILL);
        bgpaint.setAntiAlias(true);

        bgpaint.setColor(DEFAULT_INDICATOR_COLOR);

        Paint arrowPaint = new Paint();
        arrowPaint.setStyle(Paint.Style.FILL);
        arrowPaint.setAntiAlias(true);

        arrowPaint.setColor(DEFAULT_INDICATOR_COLOR);

        int width = getWidth();
        int height = getHeight();

        // Every translate below is undone by restoreToCount, so the chart's canvas state is
        // unaffected.
        int saveCount = canvas.save();
        canvas.translate(posx, posy);
        Path path = new Path();

        // Flips below when the space above is short: with height 40, arrow 13 and dot height 20,
        // the threshold is 63, so a posy of 50 flips.
        if (posy < ARROW_HEIGHT + height + (bitmapHeight / 2f)) {
            canvas.translate(0, ARROW_HEIGHT + height + (bitmapHeight / 2f));
            // Right-edge clamp: with chart width 1000, bubble width 200 and posx 950, the canvas
            // shifts left by 100 - 50 = 50, so the bubble ends at 1000.
            if (posx > (mChart.getWidth() - width / 2f)) {
                canvas.translate(-(width / 2f - (mChart.getWidth() - posx)), 0);
                path.moveTo(width / 2f - (mChart.getWidth() - posx) - ARROW_OFFSET, -ARROW_HEIGHT - height - ARROW_OFFSET);
                path.lineTo(ARROW_WIDTH / 2f, -height + BG_CORNER);
                path.lineTo(-ARROW_WIDTH / 2f, -height + BG_CORNER);
                path.moveTo(width / 2f - (mChart.getWidth() - posx) - ARROW_OFFSET, -ARROW_HEIGHT - height - ARROW_OFFSET);
            } else if (posx > width / 2f) {
                path.moveTo(0, -ARROW_HEIGHT - height);
                path.lineTo(ARROW_WIDTH / 2f, -height + BG_CORNER);
                path.lineTo(-ARROW_WIDTH / 2f, -height + BG_CORNER);
                path.lineTo(0, -ARROW_HEIGHT - height);
            } else {
                // Left-edge clamp: the canvas shifts right by the amount the half-width would
                // overhang x = 0.
                canvas.translate(width / 2f - posx, 0);
                path.moveTo(-(width / 2f - posx) - ARROW_OFFSET, -ARROW_HEIGHT - height - ARROW_OFFSET);
                path.lineTo(ARROW_WIDTH / 2f, -height + BG_CORNER);
                path.lineTo(-ARROW_WIDTH / 2f, -height + BG_CORNER);
                path.moveTo(-(width / 2f - posx) - ARROW_OFFSET, -ARROW_HEIGHT - height - ARROW_OFFSET);

            }

            canvas.drawPath(path, arrowPaint);
            canvas.drawRoundRect(new RectF(-width / 2f, -height, width / 2f, 0), BG_CORNER, BG_CORNER, bgpaint);
            // Moves the origin to the rectangle's top-left so the layout renders inside it.
            canvas.translate(-width / 2f, -height);
        } else {
            // The bubble's top sits height + arrow + half the dot above the point.
            canvas.translate(0, -height - ARROW_HEIGHT - (bitmapHeight / 2f));
            if (posx < width / 2f) {
                canvas.translate(width / 2f - posx, 0);
                path.moveTo(-(width / 2f - posx) + ARROW_OFFSET, ARROW_HEIGHT + height + ARROW_OFFSET);
                path.lineTo(ARROW_WIDTH / 2f, height - BG_CORNER);
                path.lineTo(-ARROW_WIDTH / 2f, height - BG_CORNER);
                path.moveTo(-(width / 2f - posx) + ARROW_OFFSET, ARROW_HEIGHT + height + ARROW_OFFSET);
            } else if (posx > (mChart.getWidth() - width / 2f)) {
                canvas.translate(-(width / 2f - (mChart.getWidth() - posx)), 0);
                path.moveTo(width / 2f - (mChart.getWidth() - posx) + ARROW_OFFSET, ARROW_HEIGHT + height + ARROW_OFFSET);
                path.lineTo(ARROW_WIDTH / 2f, height - BG_CORNER);
                path.lineTo(-ARROW_WIDTH / 2f, height - BG_CORNER);
                path.moveTo(width / 2f - (mChart.getWidth() - posx) + ARROW_OFFSET, ARROW_HEIGHT + height + ARROW_OFFSET);
            } else {
                path.moveTo(0, ARROW_HEIGHT + height);
                path.lineTo(ARROW_WIDTH / 2f, height - BG_CORNER);
                path.lineTo(-ARROW_WIDTH / 2f, height - BG_CORNER);
                path.moveTo(0, ARROW_HEIGHT + height);
            }

            canvas.drawPath(path, arrowPaint);
            canvas.drawRoundRect(new RectF(-width / 2f, 0, width / 2f, height), BG_CORNER, BG_CORNER, bgpaint);
            canvas.translate(-width / 2f, 0);
        }

        // Draws the inflated layout, including tvValue, at the current transform.
        draw(canvas);
        canvas.restoreToCount(saveCount);
    }

    /**
     * These are instance initializers, so they are ready before refreshContent runs despite being
     * declared last.
     */
    DecimalFormat df = new DecimalFormat( "0.0" );
    DecimalFormat df2= new DecimalFormat( "0.00" );
}
