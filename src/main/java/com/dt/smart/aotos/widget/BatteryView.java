/*
 * Draws a vertical battery icon: a stroked rounded outline, a filled half-oval cap above it, and a
 * solid fill whose height follows the charge level. The constructor sets up the paints and sizes.
 * onMeasure lays out the outline, cap and fill rectangles from the view size, and onDraw sets the
 * fill's top from the level on each frame. setBattery clamps the level, picks the fill color and
 * invalidates, so the next onDraw redraws at the new height.
 */
package com.dt.smart.aotos.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dt.smart.aotos.R;
import com.dt.smart.aotos.ext.SystemExtKt;
import com.dt.smart.aotos.utils.SizeUtils;

public class BatteryView extends View {

    private static final String TAG = "BatteryView";
    /** 外接矩形的边框厚度 **/
    private float outline_thickness = 3f;
    private RectF outlineRect; // 外接矩形的边框,即电芯的轮廓
    private float cap_width; // 电池正极的宽度
    private float cap_height; // 正极的高度
    private float cap_of_shape_body = 1f; // 正极和电池主体的重合程度
    private float round_corner_radius = 3f; // 主体的圆角弧度

    private RectF mCapRect; // 电池正极的矩形
    private RectF batteryRect; // 电池主体矩形
    private int battery = 0; // 电池电量

    private float gap_of_shape_body; // 电池矩形与主体方框的距离
    private float fullPowerHeight; // 电池主体的高度
    private float fullPowerWidth; // 电池主体的宽度

    private Paint batteryBodyPainter = new Paint(); // 电池轮廓画笔
    private Paint batteryHeadPainter; // 正级画笔
    private Paint mPowerPaint; // 电芯画笔

    public BatteryView(Context context) {
        this(context, null);
    }

    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 初始化画笔
        batteryBodyPainter.setColor(SystemExtKt.resColor(R.color.app_battery_body_color));
        batteryBodyPainter.setAntiAlias(true);
        batteryBodyPainter.setStyle(Paint.Style.STROKE);
        // The stroke width here and outlineRect.top below use the initial 3f thickness, because
        // the dp value is assigned to outline_thickness only afterwards; onMeasure uses the dp
        // value.
        batteryBodyPainter.setStrokeWidth(outline_thickness);

        batteryHeadPainter = new Paint();
        batteryHeadPainter.setColor(SystemExtKt.resColor(R.color.app_battery_body_color));
        batteryHeadPainter.setAntiAlias(true);
        batteryHeadPainter.setStyle(Paint.Style.FILL);

        mPowerPaint = new Paint();
        mPowerPaint.setAntiAlias(true);
        mPowerPaint.setColor(SystemExtKt.resColor(R.color.app_battery_body_color));
        mPowerPaint.setStyle(Paint.Style.FILL);

        // 初始化数据
        cap_width = SizeUtils.dp2px(6.3f);
        cap_height = SizeUtils.dp2px(2f);
        // 根据画笔初始化矩形
        // 外轮廓
        outlineRect = new RectF();
        outlineRect.left = outline_thickness; // 左上角横坐标
        // onMeasure never sets top, so the outline's top edge stays at this value, just below the
        // cap, for the view's life.
        outlineRect.top = outline_thickness + cap_height; // 左上角纵坐标

        round_corner_radius = SizeUtils.dp2px(1f);
        gap_of_shape_body = SizeUtils.dp2px(1.5f);
        outline_thickness = SizeUtils.dp2px(1.5f);

        mCapRect = new RectF();
        batteryRect = new RectF();
    }

    /**
     * 设置电池电量
     *
     * @param battery 电池电量，最大100
     */
    public void setBattery(int battery) {
        // The stored level is clamped to 0..100, but the color checks below test the raw argument:
        // -3 gives the low color and 150 gives the high color.
        this.battery = battery <= 100 ? Math.max(battery, 0) : 100;
        if (battery <= 5) {
            mPowerPaint.setColor(SystemExtKt.resColor(R.color.app_battery_low));
        } else if (battery <= 20) {
            mPowerPaint.setColor(SystemExtKt.resColor(R.color.app_battery_warn));
        } else {
            mPowerPaint.setColor(SystemExtKt.resColor(R.color.app_battery_high));
        }
        this.invalidate();
    }

    /**
     * 获取电池电量
     *
     * @return battery
     */
    public int getBattery() {
        return battery;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        int viewHeight = MeasureSpec.getSize(heightMeasureSpec);

        // 根据View的宽度能获取电池主体的位置
        // 外部轮廓
        outlineRect.left = viewWidth / 2f - cap_width / 2f - outline_thickness + 0.7f;
        outlineRect.right = outlineRect.left + cap_width + outline_thickness;
        // 高度填充外部传入的高度
        outlineRect.bottom = viewHeight - outline_thickness;
        // 正极
        mCapRect.left = (outlineRect.left + outline_thickness);
        // The cap fills the band from 0 to cap_height above the outline and is inset on the left
        // by the thickness.
        mCapRect.top = 0;
        mCapRect.right = (outlineRect.left + cap_width);
        mCapRect.bottom = cap_height;
        // 主体
        batteryRect.left = outlineRect.left + gap_of_shape_body;
        batteryRect.right = outlineRect.right - gap_of_shape_body;
        batteryRect.bottom = outlineRect.bottom - gap_of_shape_body;
        fullPowerWidth = (outlineRect.right - gap_of_shape_body) - batteryRect.left;
        // The full-charge height runs from the outline top down to the fill bottom, which already
        // sits gap_of_shape_body above the outline bottom.
        fullPowerHeight = outlineRect.bottom - outlineRect.top - gap_of_shape_body;
        // Reports the raw spec sizes whatever the spec mode, replacing what super.onMeasure set.
        setMeasuredDimension(viewWidth, viewHeight);
    }

    /**
     * 画电池
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 根据比例画电量
        batteryRect.top = (batteryRect.bottom - (battery / 100f) * fullPowerHeight);
        canvas.drawRoundRect(outlineRect, round_corner_radius, round_corner_radius,
                batteryBodyPainter);
        // 第一个参数oval为封装矩形，第二个参数startAngle为起始角度，第三个参数为sweepAngle为扫过的角度
        // 第四个参数是否应该连接到中心，第五个参数使用的画笔对象
        canvas.drawArc(mCapRect, 180, 180, false, batteryHeadPainter);

        // Zero radii make this a plain rectangle.
        canvas.drawRoundRect(batteryRect, 0, 0, mPowerPaint);
    }
}
