/*
 * Receives a device's notify results, with the mac, service UUID and characteristic UUID to show
 * which subscription they belong to.
 */
package com.jalrofen.lib_common.ble.connect

import com.clj.fastble.exception.BleException

interface BleNotifyListener {
    fun onNotifySuccess(mac: String, uuidService: String, uuidNotify: String)
    fun onNotifyFailure(mac: String, uuidService: String, uuidNotify: String, exception: BleException?)
    fun onCharacteristicChanged(mac: String, uuidService: String, uuidNotify: String, data: ByteArray?)
}
