/*
 * Shortcuts over the application context held in App.appCxt, used for resource lookups, screen
 * size and night mode. String and array lookups read the app resources directly, while colors and
 * drawables go through SkinManager instead. The two process helpers take a Context and scan
 * ActivityManager's running process list on each call.
 */
package com.dt.smart.aotos.ext

import android.app.ActivityManager
import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.util.Size
import com.jalrofen.lib_common.skin.SkinManager
import com.dt.smart.aotos.App

fun appCxt(): Context {
    return App.appCxt
}

/**
 * The varargs are spread into getString as format arguments, which fill placeholders such as %1$s
 * in the string resource.
 */
fun resString(res: Int, vararg any: Any?): String {
    return App.appCxt.getString(res, *any)
}

fun resString(resStr: Int): String {
    return App.appCxt.getString(resStr)
}
fun resStringArr(arrRes:Int): Array<String> {
    return App.appCxt.resources.getStringArray(arrRes)
}

fun resColor(resId: Int): Int {
    return com.jalrofen.lib_common.skin.SkinManager.getColor(resId)
}

fun resDrawable(resId: Int): Drawable? {
    return SkinManager.getDrawable(resId)
}

/**
 * Reads the current display metrics in pixels, so the values reflect the orientation at the time
 * of the call.
 */
fun ScreenSize(): Size {
    val metrics = App.appCxt.resources.displayMetrics
    return Size(metrics.widthPixels, metrics.heightPixels)
}

/** Name of the process the caller runs in, or an empty string if it is not listed. */
fun processName(context: Context): String {
    val pid = android.os.Process.myPid()
    val activityManager =
        context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    val info = activityManager.runningAppProcesses.firstOrNull { it.pid == pid }
    return if (info != null) info.processName else ""
}

/**
 * True only if a running process has the application's main process name and foreground
 * importance. A foreground process with a different name does not count.
 */
fun isRunningForeground(context: Context): Boolean {
    val packageName = context.applicationInfo.processName
    val activityManager =
        context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    val list = activityManager.runningAppProcesses
    return list.any { return@any it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && it.processName == packageName }
}

/**
 * Only the night bits of uiMode are compared, so an undefined night mode counts as not night.
 */
fun isNightMode(): Boolean {
    return App.appCxt.resources.configuration.let { configuration ->
        (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }
}
