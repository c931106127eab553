/*
 * Shows the toast view as a standalone overlay window through the WindowManager and removes it
 * after a fixed delay. show builds fresh layout params from the config's location and duration;
 * cancel removes the view at once.
 */
package com.coder.vincent.smart_toast.compact

import android.graphics.PixelFormat
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import com.coder.vincent.series.common_lib.sdkVersionBelow
import com.coder.vincent.series.common_lib.windowManager
import com.coder.vincent.smart_toast.ToastConfig

class SystemWindowToast(toastView: View, config: ToastConfig) : BaseCompactToast(toastView, config) {
    private val handler = Handler(Looper.getMainLooper())

    override fun show() {
        runCatching {
            val lp = WindowManager.LayoutParams()
            lp.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE or
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
            lp.windowAnimations = android.R.style.Animation_Toast
            lp.gravity = config.location.gravity
            lp.x = config.location.xOffset
            lp.y = config.location.yOffset
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            lp.format = PixelFormat.TRANSPARENT
            // TYPE_APPLICATION_OVERLAY exists from API 26, where TYPE_SYSTEM_ALERT is deprecated;
            // either type needs overlay permission, and if addView throws, runCatching skips
            // scheduling the removal.
            lp.type = if (sdkVersionBelow(26)) {
                @Suppress("DEPRECATION")
                WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
            } else {
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            }
            windowManager.addView(toastView,lp)
            // remove after the short (2s) or long (3.5s) toast duration
            handler.postDelayed(
                { runCatching { windowManager.removeView(toastView) } },
                if (config().duration == 0) 2000L else 3500L
            )
        }
    }

    override fun cancel() {
        // removeView throws when the view is not attached, for example after the timed removal has
        // run; runCatching swallows that.
        runCatching { windowManager.removeView(toastView) }
    }
}
