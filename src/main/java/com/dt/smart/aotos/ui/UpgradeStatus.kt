/*
 * Sealed set of upgrade states; SendData carries a position and UpgradeComplete a success flag,
 * and each instance keeps a timestamp for throttling.
 */
package com.dt.smart.aotos.ui

import android.os.SystemClock

sealed class UpgradeStatus {
    var timestamp: Long = 0
    fun checkTimeOut(timeOut: Long = 2000, action: () -> Unit) {
        val t = SystemClock.uptimeMillis()
        // timestamp starts at 0, so the first call fires once uptime exceeds timeOut.
        if (t - timestamp > timeOut) {
            timestamp = t
            action()
        }
    }

    class Init : UpgradeStatus()
    class Reset : UpgradeStatus()
    class Request : UpgradeStatus()
    class WaitReply : UpgradeStatus()
    class SendData(var position: Int) : UpgradeStatus()
    class WaitDone : UpgradeStatus()
    class UpgradeComplete(val success: Boolean) : UpgradeStatus()
}
