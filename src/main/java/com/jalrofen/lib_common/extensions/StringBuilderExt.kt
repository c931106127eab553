/*
 * Extension functions that each attach one span to a SpannableString or SpannableStringBuilder and
 * return the same receiver, so calls can be chained on one text. Most take a start and an end
 * index, with end exclusive; overloads without indices cover the whole text, from 0 to length.
 * Every span uses SPAN_INCLUSIVE_EXCLUSIVE, so text inserted later at the start of the range takes
 * the style and text inserted at its end does not. A range outside the text makes setSpan throw
 * IndexOutOfBoundsException.
 */
package com.jalrofen.lib_common.extensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.BulletSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.LeadingMarginSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.annotation.ColorInt

fun SpannableString.foregroundColor(@ColorInt color: Int) = apply {
    foregroundColor(color, 0, length)
}

fun SpannableString.foregroundColor(
    @ColorInt color: Int, start: Int, end: Int
): SpannableString {
    setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

/**
 * AbsoluteSizeSpan with dip set to true reads sizeDp as density-independent pixels, so 14 becomes
 * 28 pixels on a density-2 screen.
 */
fun SpannableString.absoluteSize(
    sizeDp: Int, start: Int, end: Int
): SpannableString {
    setSpan(
        AbsoluteSizeSpan(sizeDp, true), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
    return this
}

/**
 * Builds an anonymous ClickableSpan that draws the same way as NoRefCopySpan and passes the
 * clicked view to action. Clicks only arrive when the TextView has a movement method such as
 * LinkMovementMethod.
 */
fun SpannableString.clickEvent(
    underline: Boolean = false,
    @ColorInt textColor: Int = -1,
    start: Int,
    end: Int,
    action: (view: View) -> Unit = { },
): SpannableString {
    setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
            action(widget)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            if (textColor != -1) {
                ds.color = textColor
            }
            ds.isUnderlineText = underline
            ds.clearShadowLayer()
        }
    }, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

/**
 * Indents the whole text by firstMargin pixels on the first line of each paragraph and by
 * otherMargin pixels on the other lines.
 */
fun SpannableString.leadingMargin(
    firstMargin: Int = 2, otherMargin: Int = 2
): SpannableString {
    setSpan(
        LeadingMarginSpan.Standard(firstMargin, otherMargin), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
    return this
}

/**
 * Draws a bullet in circleColor before each paragraph, gap pixels away from the text.
 */
fun SpannableString.bulletSpan(
    gap: Int = 5, @ColorInt circleColor: Int
): SpannableString {
    setSpan(BulletSpan(gap, circleColor), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}


fun SpannableStringBuilder.foregroundColor(@ColorInt color: Int) = apply {
    foregroundColor(color, 0, length)
}

fun SpannableStringBuilder.foregroundColor(
    @ColorInt color: Int,
    start: Int,
    end: Int
): SpannableStringBuilder {
    setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

fun SpannableStringBuilder.backgroundColor(@ColorInt color: Int) = apply {
    backgroundColor(color, 0, length)
}

fun SpannableStringBuilder.backgroundColor(
    @ColorInt color: Int, start: Int, end: Int
): SpannableStringBuilder {
    setSpan(BackgroundColorSpan(color), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

fun SpannableStringBuilder.absoluteSize(
    sizeDp: Int,
    start: Int,
    end: Int
): SpannableStringBuilder {
    setSpan(
        AbsoluteSizeSpan(sizeDp, true),
        start,
        end,
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
    return this
}

fun SpannableStringBuilder.subscript(
    start: Int, end: Int
): SpannableStringBuilder {
    setSpan(SubscriptSpan(), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

fun SpannableStringBuilder.superscript(
    start: Int, end: Int
): SpannableStringBuilder {
    setSpan(SuperscriptSpan(), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

/**
 * Same drawing rules as the SpannableString version, but the span is a NoRefCopySpan subclass
 * whose onClick passes the view to action.
 */
fun SpannableStringBuilder.clickEvent(
    underline: Boolean = false,
    @ColorInt textColor: Int = -1,
    start: Int,
    end: Int,
    action: (view: View) -> Unit = { },
): SpannableStringBuilder {
    setSpan(
        object : NoRefCopySpan(underline, textColor) {
            override fun onClick(widget: View) {
                action(widget)
            }
        },
        start,
        end,
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
    return this
}

fun SpannableStringBuilder.clickEvent(
    appendText: String,
    underline: Boolean = false,
    @ColorInt textColor: Int = -1,
    action: ((view: View) -> Unit)? = null,
): SpannableStringBuilder {
    // The length before appending becomes the span start, so the span covers exactly appendText:
    // with "Read " (length 5) and then "terms", it runs from 5 to 10.
    val start = length
    append(appendText)
    setSpan(
        object : NoRefCopySpan(underline, textColor) {
            override fun onClick(widget: View) {
                // With a null action the text is still styled as a link but does nothing when
                // clicked.
                action?.invoke(widget)
            }
        }, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
    return this
}

/**
 * style is a Typeface style constant such as Typeface.BOLD or Typeface.ITALIC.
 */
fun SpannableStringBuilder.textStyle(
    style: Int, start: Int, end: Int
): SpannableStringBuilder {
    setSpan(StyleSpan(style), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

fun SpannableStringBuilder.underLine(start: Int, end: Int): SpannableStringBuilder {
    setSpan(UnderlineSpan(), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

fun SpannableStringBuilder.strikeThroughLine(
    start: Int, end: Int
): SpannableStringBuilder {
    setSpan(StrikethroughSpan(), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

/**
 * A click on a URLSpan opens url through an ACTION_VIEW intent, given a movement method on the
 * TextView.
 */
fun SpannableStringBuilder.urlLink(
    url: String, start: Int, end: Int
): SpannableStringBuilder {
    setSpan(URLSpan(url), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

/**
 * The drawable is drawn in place of the characters from start to end, at its current bounds, so
 * those bounds must be set first.
 */
fun SpannableStringBuilder.addImage(
    drawable: Drawable, start: Int, end: Int
): SpannableStringBuilder {
    setSpan(ImageSpan(drawable), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

/**
 * The context supplies resources for a BitmapDrawable sized to the bitmap, so no bounds have to be
 * set.
 */
fun SpannableStringBuilder.addImageBitmap(
    context: Context, bitmap: Bitmap, start: Int, end: Int
): SpannableStringBuilder {
    setSpan(
        ImageSpan(context, bitmap), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
    return this
}
