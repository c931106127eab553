/*
 * A ClickableSpan that does nothing on click by default; when drawn it keeps the link color unless
 * textColor is given, sets underlining from underline and removes any shadow.
 */
package com.jalrofen.lib_common.extensions

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorInt

open class NoRefCopySpan(
    val underline: Boolean = false, @ColorInt val textColor: Int = -1
) : ClickableSpan() {
    override fun onClick(widget: View) {}

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // -1 means no color was given, so the color set by super stays.
        if (textColor != -1) {
            ds.color = textColor
        }
        ds.isUnderlineText = underline
        ds.clearShadowLayer()
    }
}
