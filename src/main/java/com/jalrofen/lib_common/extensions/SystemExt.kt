/*
 * Helpers that read the screen size and the name of the current process, and that copy text to the
 * clipboard through system services.
 */
package com.jalrofen.lib_common.extensions

import android.app.ActivityManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Process
import android.util.Size
import com.jalrofen.lib_common.ContextKeeper

fun ScreenSize() =
    ContextKeeper.appCxt.resources.displayMetrics.let { Size(it.widthPixels, it.heightPixels) }


/**
 * Looks for the running process whose pid is the caller's own and returns "" when none matches.
 */
fun processName(context: Context): String {
    val myPid = Process.myPid()
    val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    val runningAppProcesses = activityManager.runningAppProcesses
    val runningAppProcessInfo = runningAppProcesses.firstOrNull {
        it.pid == myPid
    }
    return runningAppProcessInfo?.processName ?: ""
}

/**
 * Returns false for null or empty text and when any exception is thrown; label names the clip and
 * defaults to "".
 */
fun String?.copyToClipboard(label: String = ""): Boolean {
    if (isNullOrEmpty()) return false
    try {
        val appCxt = ContextKeeper.appCxt
        val manager = appCxt.getSystemService(
            Context.CLIPBOARD_SERVICE
        ) as ClipboardManager
        val clip = ClipData.newPlainText(label, this)
        manager.setPrimaryClip(clip)
        return true
    } catch (e: Exception) {
        return false
    }
}
