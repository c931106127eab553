/*
 * Fills the wheel's selection rectangle with the app_wheel_area color. The Paint is created on the
 * first draw and reused on later draws.
 */
package com.dt.smart.aotos.widget.dialog

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import com.jalrofen.lib_common.widget.wheel.AreaDrawer
import com.dt.smart.aotos.R
import com.dt.smart.aotos.ext.resColor

class SelectAreDrawer : AreaDrawer {
    var paint: Paint? = null
    override fun onDraw(context: Context, canvas: Canvas, rect: Rect) {
        paint.run {
            // Only the first call gets here; later calls reuse the stored paint.
            if (this == null) {
                val m = Paint()
                paint = m
                m.color = resColor(R.color.app_wheel_area)
            }
            canvas.drawRect(rect, paint!!)
        }
    }
}
