/*
 * Draws an on/off switch and animates its knob. A tap goes through performClick: the interceptor
 * is checked first, then the state flips, moveKnob runs, and the listener is called. moveKnob
 * moves position between 0 and 1, either by animation or at once. onDraw reads position both to
 * blend the track colour and to place the knob along the track. isChecked always holds the final
 * state, while position can lag behind it during an animation.
 */
package com.dt.smart.aotos.widget.ovalbutton

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.dt.smart.aotos.R
import com.dt.smart.aotos.utils.SizeUtils

/**
 * An on/off switch drawn as an oval track with a round knob. A tap toggles it, unless the
 * interceptor returns true, and reports the new state to the button listener. [setStatus] sets
 * the state from outside (the device's report) without calling the listener.
 *
 * Attributes (declare-styleable OvalButton): aspectRatio (height / width), circleColor and
 * circleLineColor, circleLineWidth (the knob's fill, outline and outline width), duration (ms the
 * knob takes to travel), pressedColor and unPressColor (the track when on and off).
 */
class OvalButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var aspectRatio = DEFAULT_ASPECT_RATIO
    private var circleColor = Color.WHITE
    private var circleLineColor = 0x1F000000
    /**
     * Converted with the system display density when the view is built.
     */
    private var circleLineWidth = SizeUtils.dp2px(1f).toFloat()
    private var duration = DEFAULT_DURATION
    /**
     * The literal is a Long, and toInt keeps its 32 bits as an ARGB colour int.
     */
    private var pressedColor = 0xFF1E88E5.toInt()
    private var unPressColor = 0xFFBDBDBD.toInt()

    /** The current state. */
    var isChecked = false
        private set

    private var interceptor: (() -> Boolean)? = null
    private var buttonListener: ((isChecked: Boolean, button: OvalButton) -> Unit)? = null

    /** Knob position: 0 at the off end, 1 at the on end. */
    private var position = 0f
    private var animator: ValueAnimator? = null
    private val argb = ArgbEvaluator()
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val knobPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val knobLinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val track = RectF()

    init {
        if (attrs != null) {
            // Any attribute not set in XML or the style keeps the default above.
            val a = context.obtainStyledAttributes(attrs, R.styleable.OvalButton, defStyleAttr, 0)
            try {
                aspectRatio = a.getFloat(R.styleable.OvalButton_aspectRatio, aspectRatio)
                circleColor = a.getColor(R.styleable.OvalButton_circleColor, circleColor)
                circleLineColor = a.getColor(R.styleable.OvalButton_circleLineColor, circleLineColor)
                circleLineWidth = a.getDimension(R.styleable.OvalButton_circleLineWidth, circleLineWidth)
                duration = a.getInt(R.styleable.OvalButton_duration, duration)
                pressedColor = a.getColor(R.styleable.OvalButton_pressedColor, pressedColor)
                unPressColor = a.getColor(R.styleable.OvalButton_unPressColor, unPressColor)
            } finally {
                a.recycle()
            }
        }
        // A ratio of zero or less would measure the height from the content width as zero or
        // negative, so it falls back to the default.
        if (aspectRatio <= 0f) aspectRatio = DEFAULT_ASPECT_RATIO
        // Without this, a tap on a plain View would not reach performClick.
        isClickable = true
    }

    /** Called on each tap before the toggle; returning true keeps the state as it is. */
    fun setInterceptor(interceptor: (() -> Boolean)?) {
        this.interceptor = interceptor
    }

    /** Called after a tap changed the state, with the new state and this button. */
    fun setOnButtonListener(listener: ((isChecked: Boolean, button: OvalButton) -> Unit)?) {
        buttonListener = listener
    }

    /** Shows [checked] without calling the button listener. */
    fun setStatus(checked: Boolean) {
        // Setting the same state does nothing: no redraw and no restarted animation.
        if (checked == isChecked) return
        isChecked = checked
        moveKnob()
    }

    override fun performClick(): Boolean {
        val handled = super.performClick()
        // super.performClick has already run any plain click listener. An intercepted tap stops
        // here and leaves both state and knob unchanged.
        if (interceptor?.invoke() == true) return handled
        isChecked = !isChecked
        moveKnob()
        buttonListener?.invoke(isChecked, this)
        return true
    }

    private fun moveKnob() {
        val target = if (isChecked) 1f else 0f
        // Any running animation is cancelled first, so a tap in mid-travel turns the knob back
        // from where it is now.
        animator?.cancel()
        // A detached view or a zero duration places the knob at its end at once.
        if (!isAttachedToWindow || duration <= 0) {
            position = target
            invalidate()
            return
        }
        animator = ValueAnimator.ofFloat(position, target).apply {
            // The time is scaled by the distance left. With a duration of 200, a knob at 0.25
            // heading to 1 takes 150 ms.
            duration = (this@OvalButton.duration * Math.abs(target - position)).toLong()
            addUpdateListener {
                position = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        // The knob is snapped to its end, so the view is drawn in its final state when attached
        // again.
        position = if (isChecked) 1f else 0f
        super.onDetachedFromWindow()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        // The default width is 50 dp plus horizontal padding. It is capped by an AT_MOST limit and
        // replaced by an EXACTLY size.
        val defaultWidth = SizeUtils.dp2px(DEFAULT_WIDTH_DP) + paddingLeft + paddingRight
        val width = when (widthMode) {
            MeasureSpec.EXACTLY -> MeasureSpec.getSize(widthMeasureSpec)
            MeasureSpec.AT_MOST -> minOf(defaultWidth, MeasureSpec.getSize(widthMeasureSpec))
            else -> defaultWidth
        }
        // The height follows the content width. At density 2 with no padding, a width of 100 px
        // and a ratio of 0.6 give 60 px.
        val ratioHeight = ((width - paddingLeft - paddingRight) * aspectRatio).toInt() + paddingTop + paddingBottom
        val height = when (heightMode) {
            MeasureSpec.EXACTLY -> MeasureSpec.getSize(heightMeasureSpec)
            MeasureSpec.AT_MOST -> minOf(ratioHeight, MeasureSpec.getSize(heightMeasureSpec))
            else -> ratioHeight
        }
        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        track.set(
            paddingLeft.toFloat(), paddingTop.toFloat(),
            (width - paddingRight).toFloat(), (height - paddingBottom).toFloat()
        )
        // Nothing is drawn when the padding leaves no room for the track.
        if (track.width() <= 0f || track.height() <= 0f) return
        // Half the shorter side, so on a wide track both ends are semicircles.
        val radius = minOf(track.width(), track.height()) / 2f
        // The track colour blends with the knob's travel. At position 0.5 it is halfway between
        // the off and on colours.
        trackPaint.color = argb.evaluate(position, unPressColor, pressedColor) as Int
        canvas.drawRoundRect(track, radius, radius, trackPaint)

        // The outline is stroked on the circle's edge. Shrinking by half its width plus 2 dp keeps
        // the whole outline 2 dp inside the track.
        val inset = circleLineWidth / 2f + SizeUtils.dp2px(2f)
        val knobRadius = (radius - inset).coerceAtLeast(0f)
        val startX = track.left + radius
        val endX = track.right - radius
        // On a 100 by 60 track, radius is 30 and the centre moves from left+30 to left+70. At
        // position 0.5 it sits at left+50.
        val cx = startX + (endX - startX) * position
        val cy = track.centerY()
        knobPaint.color = circleColor
        canvas.drawCircle(cx, cy, knobRadius, knobPaint)
        // A width of zero or less skips the outline, leaving a filled knob only.
        if (circleLineWidth > 0f) {
            knobLinePaint.color = circleLineColor
            knobLinePaint.strokeWidth = circleLineWidth
            canvas.drawCircle(cx, cy, knobRadius, knobLinePaint)
        }
    }

    private companion object {
        const val DEFAULT_ASPECT_RATIO = 0.6f
        const val DEFAULT_DURATION = 200
        const val DEFAULT_WIDTH_DP = 50f
    }
}
