/*
 * Size conversions that read density or scaledDensity from the app context held by ContextKeeper
 * on every call.
 */
package com.jalrofen.lib_common.extensions

import com.jalrofen.lib_common.ContextKeeper

/**
 * Multiplies by density, so 4f on a density-3 screen gives 12f; dp divides instead.
 */
fun Float.px(): Float {
    val scale = ContextKeeper.appCxt.resources.displayMetrics.density
    return this * scale
}

fun Float.dp(): Float {
    val scale = ContextKeeper.appCxt.resources.displayMetrics.density
    return this / scale
}

fun Float.sp2px(): Float {
    val scale = ContextKeeper.appCxt.resources.displayMetrics.scaledDensity
    // At scaledDensity 2, 10f gives 20.5f; the 0.5f is added but the result stays a Float.
    return this * scale + 0.5f
}

fun Float.px2sp(): Float {
    val scale = ContextKeeper.appCxt.resources.displayMetrics.scaledDensity
    return this / scale + 0.5f
}
