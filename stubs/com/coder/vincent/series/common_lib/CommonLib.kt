// Stand-in for the SmartToast library's common_lib (the library is not served): dp to px, an SDK
// version check and the app's WindowManager.
package com.coder.vincent.series.common_lib

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.view.WindowManager
import com.jalrofen.lib_common.ContextKeeper

/**
 * dp to px with the screen density, rounded to the nearest pixel.
 */
fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

// JvmName: the extension and dpToPx(Int) would both be dpToPx(int) on the JVM.
@JvmName("intDpToPx")
fun Int.dpToPx(): Int = dpToPx(this)

fun sdkVersionBelow(version: Int) = Build.VERSION.SDK_INT < version

/**
 * Read from ContextKeeper.appCxt on each use, so it must be set first (App.onCreate does).
 */
val windowManager: WindowManager
    get() = ContextKeeper.appCxt.getSystemService(Context.WINDOW_SERVICE) as WindowManager
