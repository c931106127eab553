/*
 * Spinner icon drawn as 12 capsule-shaped spokes around the centre, each turned 30 degrees further
 * than the last, with paint alpha rising by 17 per spoke from 85. The capsule path is rebuilt only
 * when the bounds size changes, and mProgressDegree turns the whole set before the spokes are
 * drawn.
 */
package com.dt.smart.aotos.widget.refresh

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

@Suppress("DEPRECATION")
class ProgressDrawable(color: Int = Color.WHITE) : Drawable() {

    protected var mPaint: Paint
    protected var mPath = Path()
    protected var mWidth: Int = 0
    protected var mHeight: Int = 0
    protected var mProgressDegree = 0

    init {
        mPaint = Paint()
        mPaint.color = color
    }

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        val width = bounds.width()
        val height = bounds.height()
        // density scales the spoke to a 22-unit design: bounds 44px wide give 2, and anything
        // narrower than 22px stays at 1.
        val density = Math.max(1f, width.toFloat() / 22)
        //尺寸变化时重新构建路径
        if (mWidth != width || mHeight != height) {
            mWidth = width
            mHeight = height
            mPath.reset()
            // The capsule sits at the right edge: circles of radius density centred at
            // width−density and width−5·density, joined by a rectangle 2·density tall between
            // them.
            mPath.addCircle(
                width - 1 * density,
                height / 2f,
                density,
                Path.Direction.CW
            )
            mPath.addRect(
                width - 5 * density,
                height / 2f - density,
                width - 1 * density,
                height / 2f + density,
                Path.Direction.CW
            )
            mPath.addCircle(
                width - 5 * density,
                height / 2f,
                density,
                Path.Direction.CW
            )
        }

        // save and restore keep these rotations from carrying over to later drawing on the same
        // canvas.
        canvas.save()
        canvas.rotate(mProgressDegree.toFloat(), width / 2f, height / 2f)

        var i = 0
        while (i < 12) {
            mPaint.alpha = (i + 5) * 17
            canvas.rotate(30f, width / 2f, height / 2f)
            canvas.drawPath(mPath, mPaint)
            i++
        }
        canvas.restore()
    }

    override fun setAlpha(alpha: Int) {
        mPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        mPaint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}
