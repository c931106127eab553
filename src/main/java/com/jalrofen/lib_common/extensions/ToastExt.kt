/*
 * Shows a String or an Int as a SmartToast, choosing the style from the TOAST argument. Each named
 * TOAST value maps to the matching emotion-style call. CENTER and any other value fall through to
 * a classic toast shown in the center.
 */
package com.jalrofen.lib_common.extensions

import com.coder.vincent.smart_toast.SmartToast

/**
 * Toast 扩展文件
 **/
fun String.toast(toast: TOAST = TOAST.CENTER) = when (toast) {
    // Every emotion branch builds and applies a new config inside the call itself, so callers need
    // no setup before toasting.
    TOAST.SUCCESS -> SmartToast.emotion().config().apply()
        .success(this)
    TOAST.FAIL -> SmartToast.emotion().config().apply()
        .fail(this)
    TOAST.ERROR -> SmartToast.emotion().config().apply()
        .error(this)
    TOAST.FORBID -> SmartToast.emotion().config().apply()
        .forbid(this)
    TOAST.INFO -> SmartToast.emotion().config().apply()
        .info(this)
    TOAST.WARNING -> SmartToast.emotion().config().apply()
        .warning(this)
    TOAST.WAITING -> SmartToast.emotion().config().apply()
        .waiting(this)
    TOAST.COMPLETE -> SmartToast.emotion().config().apply()
        .complete(this)
    else -> SmartToast.classic().config().apply()
        .showInCenter(this)
}


/**
 * Follows String.toast branch for branch, passing the Int unchanged to the same SmartToast
 * methods.
 */
fun Int.toast(toast: TOAST = TOAST.CENTER) = when (toast) {
    TOAST.SUCCESS -> SmartToast.emotion().config().apply()
        .success(this)
    TOAST.FAIL -> SmartToast.emotion().config().apply()
        .fail(this)
    TOAST.ERROR -> SmartToast.emotion().config().apply()
        .error(this)
    TOAST.FORBID -> SmartToast.emotion().config().apply()
        .forbid(this)
    TOAST.INFO -> SmartToast.emotion().config().apply()
        .info(this)
    TOAST.WARNING -> SmartToast.emotion().config().apply()
        .warning(this)
    TOAST.WAITING -> SmartToast.emotion().config().apply()
        .waiting(this)
    TOAST.COMPLETE -> SmartToast.emotion().config().apply()
        .complete(this)
    else -> SmartToast.classic().config().apply()
        .showInCenter(this)
}
