package com.dt.smart.aotos

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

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

private fun texts(v: View): List<String> =
    if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
    else listOfNotNull((v as? TextView)?.text?.toString())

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
