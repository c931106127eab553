/*
 * Reports, for each device, whether a write succeeded.
 */
package com.jalrofen.lib_common.ble.connect

interface OnBleWriteListener {
    fun onWriteStats(mac: String, success: Boolean)
}
