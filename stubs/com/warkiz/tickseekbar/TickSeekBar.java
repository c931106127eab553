package com.warkiz.tickseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for TickSeekBar (com.github.warkiz.tickseekbar, not served): a horizontal seek bar from 0 to
 * 100 with a tick mark every 10, dragged by touch; drags are reported to an OnSeekChangeListener.
 */
public class TickSeekBar extends View {
    private static final int MAX = 100;
    private static final int TICK_STEP = 10;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private float progress;
    private OnSeekChangeListener listener;

    /**
     * This stub reads nothing from attrs, so the range stays 0 to 100 with a tick every 10 and the
     * colours and sizes stay fixed. The library instead takes its maximum, tick count, colours and
     * sizes from its tsb_ XML attributes.
     */
    public TickSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        trackPaint.setColor(0xFFD7D7D7);
        trackPaint.setStrokeWidth(2 * density);
        activePaint.setColor(0xFF3F7CF6);
        activePaint.setStrokeWidth(2 * density);
    }

    public int getProgress() {
        return Math.round(progress);
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    private float thumbRadius() {
        return 8 * density;
    }

    private float left() {
        return getPaddingLeft() + thumbRadius();
    }

    private float right() {
        return getWidth() - getPaddingRight() - thumbRadius();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = (int) (2 * thumbRadius() + 4 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float left = left();
        float span = right() - left;
        float thumbX = left + span * progress / MAX;
        canvas.drawLine(left, y, left + span, y, trackPaint);
        canvas.drawLine(left, y, thumbX, y, activePaint);
        for (int tick = 0; tick <= MAX; tick += TICK_STEP) {
            float x = left + span * tick / MAX;
            canvas.drawCircle(x, y, 3 * density, tick <= progress ? activePaint : trackPaint);
        }
        canvas.drawCircle(thumbX, y, thumbRadius(), activePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                seekTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                seekTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    seekTo(event.getX());
                }
                getParent().requestDisallowInterceptTouchEvent(false);
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void seekTo(float x) {
        float span = right() - left();
        int before = getProgress();
        setProgress(span <= 0 ? 0 : (x - left()) / span * MAX);
        if (listener != null && getProgress() != before) {
            listener.onSeeking(new SeekParams(getProgress()));
        }
    }
}
