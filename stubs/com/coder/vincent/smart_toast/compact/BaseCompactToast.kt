// Stand-in for the SmartToast library's BaseCompactToast (the library is not served): a toast
// view with its config, shown and cancelled by the subclass.
package com.coder.vincent.smart_toast.compact

import android.view.View
import com.coder.vincent.smart_toast.ToastConfig

abstract class BaseCompactToast(protected val toastView: View, protected val config: ToastConfig) {
    /**
     * The same config; DialogToast and SystemWindowToast read duration through this call.
     */
    fun config() = config

    abstract fun show()

    abstract fun cancel()
}
