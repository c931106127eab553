// Stand-in for the SmartToast library's ToastConfig (the library is not served): where a toast
// shows, for how long, and which page it is bound to.
package com.coder.vincent.smart_toast

import android.view.Gravity
import android.widget.Toast

class ToastConfig(
    val location: Location = Location(Gravity.CENTER),
    /**
     * Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG.
     */
    val duration: Int = Toast.LENGTH_SHORT,
    /**
     * Blank: the toast goes to the current started activity.
     */
    val boundPageId: String = "",
) {
    class Location(val gravity: Int, val xOffset: Int = 0, val yOffset: Int = 0)
}
