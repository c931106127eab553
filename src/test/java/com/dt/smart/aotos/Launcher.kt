package com.dt.smart.aotos

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dt.smart.aotos.permission.PermissionManager
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStatFs

/** Starts the activity that the manifest names for MAIN/LAUNCHER, as the phone's launcher would. */
fun launch(app: Application): Activity =
    start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

/** Brings up the activity an intent names, as the system does for a started activity. */
fun start(intent: Intent): Activity {
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName(intent.component!!.className) as Class<Activity>
    return Robolectric.buildActivity(type, intent).setup().get()
}

/**
 * Runs the main looper for [seconds] of clock time, letting work of other threads post back, then brings up the
 * activity the app started last, if any.
 */
fun follow(app: Application, seconds: Long = 1): Activity? {
    repeat(seconds.toInt() * 10) {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
    var last: Intent? = null
    while (true) last = shadowOf(app).nextStartedActivity ?: break
    return last?.let { start(it) }
}

/**
 * From the app's start, logged out: the empty device page's Log in, then the account and password; returns the
 * screen the app comes back to (Home). Bluetooth and location are allowed, as the user does when the bike's page
 * asks for them, and the phone's storage has room for downloads.
 */
fun logIn(app: Application, account: String, password: String): Activity {
    shadowOf(app).grantPermissions(*PermissionManager.getBluetoothPermission().toTypedArray())
    ShadowStatFs.registerStats("/", 1 shl 20, 1 shl 19, 1 shl 19)
    launch(app)
    next(app).findViewById<View>(R.id.login_binding).performClick()
    val login = next(app)
    login.findViewById<EditText>(R.id.account_et).setText(account)
    login.findViewById<EditText>(R.id.pwd_et).setText(password)
    login.findViewById<View>(R.id.login_btn).performClick()
    return next(app)
}

/** Follows the app until it starts a screen, for at most [seconds]; returns that screen. */
fun next(app: Application, seconds: Int = 15): Activity {
    repeat(seconds) { follow(app)?.let { return it } }
    throw AssertionError("no screen started within $seconds s")
}

/** Clicks a view of the dialog shown last. */
fun clickInDialog(id: Int) {
    ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
}

/** The text of the dialog or toast shown last (the app's toasts show as a dialog over the started screen). */
fun lastToast(): String? {
    fun find(v: View): TextView? = v as? TextView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
    return ShadowDialog.getLatestDialog()?.window?.decorView?.let(::find)?.text?.toString()
}

/** Turns a wheel picker by [rows] and lets it settle, as a finger does. */
fun turn(wheel: RecyclerView, rows: Int) {
    wheel.scrollBy(0, rows * wheel.getChildAt(0).height)
    wheel.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE)
    shadowOf(Looper.getMainLooper()).idle()
}

/** Follows the app until [done] holds, for at most [seconds] of real time; returns whether it holds. */
fun until(app: Application, seconds: Int = 15, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + seconds * 1000L
    while (!done()) if (System.currentTimeMillis() > end) return false else follow(app)
    return true
}

/** From the app's start: the empty device page's Log in, then email and password; returns the screen that follows (Home). */
fun signIn(app: Application, email: String, password: String): Activity? {
    launch(app)
    follow(app, 2)!!.findViewById<android.view.View>(R.id.login_binding).performClick()
    val login = follow(app)!!
    login.findViewById<android.widget.EditText>(R.id.account_et).setText(email)
    login.findViewById<android.widget.EditText>(R.id.pwd_et).setText(password)
    login.findViewById<android.view.View>(R.id.login_btn).performClick()
    repeat(8) { follow(app)?.let { return it } }
    return null
}
