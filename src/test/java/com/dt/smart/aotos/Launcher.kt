package com.dt.smart.aotos

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.dt.smart.aotos.permission.PermissionManager
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowStatFs

/** Starts the activity that the manifest names for MAIN/LAUNCHER, as the phone's launcher would. */
fun launch(app: Application): Activity =
    start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

/**
 * The text of the last toast shown: SmartToast shows each in an untouchable dialog over the started activity, the
 * first of a process (before it knows that activity) as a plain toast.
 */
fun lastToast(): String? = (ShadowDialog.getShownDialogs().lastOrNull {
    it.window!!.attributes.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE != 0
}?.window?.decorView ?: ShadowToast.getLatestToast()?.view)?.let { texts(it).lastOrNull() }

/** The texts of a view and the views in it. */
fun texts(v: View): List<String> =
    if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
    else listOfNotNull((v as? TextView)?.text?.toString())

private val shown = mutableListOf<ActivityController<out Activity>>()

/**
 * Brings up the activity an intent names, as the system does for a started activity: with FLAG_ACTIVITY_CLEAR_TOP
 * an instance that is still open gets the intent, and the screens above it are closed.
 */
fun start(intent: Intent): Activity {
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName(intent.component!!.className) as Class<Activity>
    val open = shown.lastOrNull { it.get().javaClass == type && !it.get().isFinishing }
    if (open != null && intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0) {
        shown.drop(shown.indexOf(open) + 1).forEach { if (!it.get().isFinishing) it.get().finish() }
        return open.newIntent(intent).get()
    }
    return Robolectric.buildActivity(type, intent).setup().also { shown += it }.get()
}

/** Turns the phone: the system builds [screen] anew from its saved state; returns the new screen. */
fun recreate(screen: Activity): Activity = shown.first { it.get() === screen }.recreate().get()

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
fun next(app: Application, seconds: Int = 20): Activity {
    repeat(seconds) { follow(app)?.let { return it } }
    throw AssertionError("no screen started within $seconds s")
}

/** Clicks a view of the dialog shown last. */
fun clickInDialog(id: Int) {
    ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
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
