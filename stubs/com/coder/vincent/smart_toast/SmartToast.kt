// Stand-in for the SmartToast library (the library is not served): classic toasts (the text on a
// rounded background) and emotion toasts (an icon per kind above the text), all centred. Each is
// shown in a DialogToast over the current started activity or, while ActivityStack knows none,
// as an android.widget.Toast with the same view.
package com.coder.vincent.smart_toast

import android.app.Application
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.coder.vincent.series.common_lib.dpToPx
import com.coder.vincent.series.common_lib.lifecycle.ActivityStack
import com.coder.vincent.smart_toast.compact.DialogToast
import com.jalrofen.lib_common.ContextKeeper

object SmartToast {
    fun classic() = Classic()

    fun emotion() = Emotion()

    class Classic {
        fun config() = ClassicConfig()
    }

    class Emotion {
        fun config() = EmotionConfig()
    }
}

class ClassicConfig {
    private var backgroundColorRes = 0
    private var messageSize = 14f

    fun backgroundColorResource(colorRes: Int): ClassicConfig {
        backgroundColorRes = colorRes
        return this
    }

    /**
     * In sp.
     */
    fun messageSize(size: Float): ClassicConfig {
        messageSize = size
        return this
    }

    fun apply() = ClassicToast(backgroundColorRes, messageSize)
}

class ClassicToast(private val backgroundColorRes: Int, private val messageSize: Float) {
    fun showInCenter(message: String) = showToast { context ->
        TextView(context).apply {
            text = message
            textSize = messageSize
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
            setPadding(16.dpToPx(), 10.dpToPx(), 16.dpToPx(), 10.dpToPx())
            background = roundedBackground(context, backgroundColorRes)
        }
    }

    fun showInCenter(messageRes: Int) = showInCenter(ContextKeeper.appCxt.getString(messageRes))
}

class EmotionConfig {
    fun apply() = EmotionToast()
}

class EmotionToast {
    fun success(message: String) = show("\u2714", message) // ✔
    fun fail(message: String) = show("\u2718", message) // ✘
    fun error(message: String) = show("\u2297", message) // ⊗
    fun forbid(message: String) = show("\u2298", message) // ⊘
    fun info(message: String) = show("\u2139", message) // ℹ
    fun warning(message: String) = show("\u26A0", message) // ⚠
    fun waiting(message: String) = show("\u231B", message) // ⌛
    fun complete(message: String) = show("\u2611", message) // ☑

    fun success(messageRes: Int) = success(string(messageRes))
    fun fail(messageRes: Int) = fail(string(messageRes))
    fun error(messageRes: Int) = error(string(messageRes))
    fun forbid(messageRes: Int) = forbid(string(messageRes))
    fun info(messageRes: Int) = info(string(messageRes))
    fun warning(messageRes: Int) = warning(string(messageRes))
    fun waiting(messageRes: Int) = waiting(string(messageRes))
    fun complete(messageRes: Int) = complete(string(messageRes))

    private fun string(messageRes: Int) = ContextKeeper.appCxt.getString(messageRes)

    private fun show(icon: String, message: String) = showToast { context ->
        LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            minimumWidth = 120.dpToPx()
            setPadding(20.dpToPx(), 16.dpToPx(), 20.dpToPx(), 16.dpToPx())
            background = roundedBackground(context, 0)
            addView(TextView(context).apply {
                text = icon
                textSize = 36f
                setTextColor(Color.WHITE)
                gravity = Gravity.CENTER
            })
            addView(TextView(context).apply {
                text = message
                textSize = 14f
                setTextColor(Color.WHITE)
                gravity = Gravity.CENTER
                setPadding(0, 8.dpToPx(), 0, 0)
            })
        }
    }
}

/**
 * colorRes 0 gives a translucent black.
 */
private fun roundedBackground(context: Context, colorRes: Int) = GradientDrawable().apply {
    cornerRadius = 8.dpToPx().toFloat()
    setColor(if (colorRes == 0) 0xCC000000.toInt() else ContextCompat.getColor(context, colorRes))
}

/**
 * Starts ActivityStack tracking on first use (ContextKeeper.appCxt, set in App.onCreate, is the
 * Application). The activity that is already started then is not known, so that toast and any
 * while no activity is known go through android.widget.Toast.
 */
private fun showToast(makeView: (Context) -> View) {
    val app = ContextKeeper.appCxt.applicationContext as Application
    ActivityStack.register(app)
    val config = ToastConfig()
    val activity = ActivityStack.findCurrentStartedActivity()
    if (activity != null) {
        DialogToast(makeView(activity), config).show()
    } else {
        Toast(app).apply {
            @Suppress("DEPRECATION")
            view = makeView(app)
            duration = config.duration
            setGravity(config.location.gravity, config.location.xOffset, config.location.yOffset)
        }.show()
    }
}
