/*
 * Shows the toast view inside a dialog attached to a chosen Activity, then dismisses it after a
 * fixed delay. show picks the activity, builds a non-focusable, non-touchable dialog placed by the
 * config's location, shows it and posts the dismissal to a main-thread handler; cancel dismisses
 * the current dialog at once.
 */
package com.coder.vincent.smart_toast.compact

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import com.coder.vincent.series.common_lib.lifecycle.ActivityStack
import com.coder.vincent.smart_toast.R
import com.coder.vincent.smart_toast.ToastConfig

class DialogToast(toastView: View, config: ToastConfig) : BaseCompactToast(toastView, config) {
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Reassigned on each show; the posted dismissal reads this property when it runs, so it closes
     * whichever dialog was assigned last.
     */
    lateinit var toast: AppCompatDialog

    override fun show() {
        runCatching {
            // With no suitable activity this returns from show, so nothing is displayed and no
            // dismissal is posted.
            val activity = pickAppropriateActivity() ?: return
            toast = createToast(activity)
            toast.show()
            // dismiss after the short (2s) or long (3.5s) toast duration
            handler.postDelayed(
                { runCatching { toast.dismiss() } },
                if (config().duration == 0) 2000L else 3500L
            )
        }
    }

    override fun cancel() {
        // runCatching also covers cancel before any show, when reading the uninitialized toast
        // throws.
        runCatching { toast.dismiss() }
    }

    private fun pickAppropriateActivity() = if (config.boundPageId.isBlank()) {
        ActivityStack.findCurrentStartedActivity()
    } else {
        // Takes the first activity whose intent carries a non-blank startPageId extra; the apply
        // below removes that extra from whichever activity was found, in either branch.
        ActivityStack.find { it.intent?.getStringExtra("startPageId")?.isNotBlank() ?: false }
    }.apply { this?.run { intent.removeExtra("startPageId") } }

    private fun createToast(activity: Activity) =
        AppCompatDialog(activity, R.style.smart_show_virtual_toast_dialog).apply {
            window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            )
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
            )
            window?.attributes?.let {
                it.windowAnimations = android.R.style.Animation_Toast
                it.gravity = config.location.gravity
                it.x = config.location.xOffset
                it.y = config.location.yOffset
            }
            setContentView(toastView)
        }
}
