/*
 * Limits how tall this RecyclerView can measure by passing an AT_MOST spec of maxHeight in place
 * of the parent's height spec. A maxHeight of zero or less leaves normal measuring in place.
 */
package com.dt.smart.aotos.widget

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

/**
 *  通过重写 onMeasure方法,设置最大高度,RV的设置为 wrap_content
 */
class MaxHeightRv : RecyclerView {

    var maxHeight: Int = 0
        set(value) {
            field = value
            // invalidate() only schedules a redraw, so a new cap takes effect at the next measure
            // pass.
            invalidate()
        }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        if (maxHeight > 0) {
            // This replaces the parent's spec even when that spec is EXACTLY. With maxHeight 400,
            // content 600 pixels tall is held to 400 pixels and scrolls.
            super.onMeasure(
                widthSpec,
                MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
            )
        } else {
            super.onMeasure(widthSpec, heightSpec)
        }
    }

}
