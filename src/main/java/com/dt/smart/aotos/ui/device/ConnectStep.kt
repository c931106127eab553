/*
 * Sealed set of device connection stages; most carry a mutable counter, and each instance keeps
 * its own debounce timestamp for checkTimeOut.
 */
package com.dt.smart.aotos.ui.device

import android.os.SystemClock

sealed class ConnectStep {
    var timestamp: Long = 0 // 上一次触发时间

    /**
     * Touch 操作防抖
     *
     * @param timeOut 防抖超时时间 毫秒
     * @param action 触发后执行的 操作
     * */
    fun checkTimeOut(timeOut: Long = 2000, action: () -> Unit) {
        val nowTimestamp = SystemClock.uptimeMillis() //系统开机至今时间
        val t = nowTimestamp - timestamp
        // Fires only when strictly more than timeOut ms have passed: last fire at 5000, call at
        // 6500 gives 1500, skipped; a call at 7001 runs.
        if (t > timeOut) {
            timestamp = nowTimestamp
            action()
        }
    }

    class Init : ConnectStep()

    data class Timing(var count: Int) : ConnectStep()
    data class Authentication(var count: Int, var sort: Int) : ConnectStep()
    data class Connect(val count: Int) : ConnectStep()
    data class Communicating(var group: Int) : ConnectStep()
    data class Version(var count: Int) : ConnectStep()
    data class FIRMWARE_VERSION(var count: Int) : ConnectStep()
}
