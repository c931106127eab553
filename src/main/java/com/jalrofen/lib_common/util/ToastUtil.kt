/*
 * Shows toasts through the SmartToast library, and every String method ignores null or empty text.
 * show builds a classic toast, centred, with the toast_background colour resource and text size
 * 18. The other methods each build an emotion-style toast with default config and call the status
 * display named like the method.
 */
package com.jalrofen.lib_common.util

import com.coder.vincent.smart_toast.SmartToast
import com.jalrofen.lib_common.R

object ToastUtil {

    @JvmStatic
    fun show(message: String?) {
        if (message.isNullOrEmpty()) return
        SmartToast.classic().config()
            .backgroundColorResource(R.color.toast_background)
            .messageSize(18f)
            .apply()
            .showInCenter(message)
    }

    @JvmStatic
    fun show(id: Int) {
        // The resource id is passed straight to SmartToast without any check, unlike the String
        // overload.
        SmartToast.classic().config()
            .backgroundColorResource(R.color.toast_background)
            .messageSize(18f)
            .apply()
            .showInCenter(id)
    }


    /**
     * A new default emotion config is built on every call, so no styling is shared with the
     * classic toasts above.
     */
    fun info(message: String?) {
        if (message.isNullOrEmpty()) return
        SmartToast.emotion().config().apply().info(message)
    }

    fun success(message: String?) {
        if (message.isNullOrEmpty()) return
        SmartToast.emotion().config().apply().success(message)
    }

    fun warning(message: String?) {
        if (message.isNullOrEmpty()) return
        SmartToast.emotion().config().apply().warning(message)
    }

    fun error(message: String?) {
        if (message.isNullOrEmpty()) return
        SmartToast.emotion().config().apply().error(message)
    }

    fun fail(message: String?) {
        if (message.isNullOrEmpty()) return
        SmartToast.emotion().config().apply().fail(message)
    }

    fun complete(message: String?) {
        if (message.isNullOrEmpty()) return
        SmartToast.emotion().config().apply().complete(message)
    }

    fun forbid(message: String?) {
        if (message.isNullOrEmpty()) return
        SmartToast.emotion().config().apply().forbid(message)
    }

    fun waiting(message: String?) {
        if (message.isNullOrEmpty()) return
        SmartToast.emotion().config().apply().waiting(message)
    }


}
