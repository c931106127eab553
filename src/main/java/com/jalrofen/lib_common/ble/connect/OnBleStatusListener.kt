/*
 * Reports a device's BleStatus and whether the user caused the change.
 */
package com.jalrofen.lib_common.ble.connect

import com.jalrofen.lib_common.ble.BleStatus

interface OnBleStatusListener {
    fun onBleStatus(mac: String, byUser: Boolean, bleStatus: BleStatus)
}
