/*
 * Adapts the library's notify callback, which reports no device or UUIDs. It keeps the mac and
 * UUIDs given at construction and adds them to each result before passing it to the listener.
 */
package com.jalrofen.lib_common.ble.connect

import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.exception.BleException

class DefaultBleNotifyCallback(private val mac: String, private val uuidService: String, private val uuidNotify: String, private val bleNotifyListener: BleNotifyListener) : BleNotifyCallback() {
    override fun onNotifySuccess() {
        bleNotifyListener.onNotifySuccess(mac, uuidService, uuidNotify)
    }

    override fun onNotifyFailure(exception: BleException?) {
        bleNotifyListener.onNotifyFailure(mac,uuidService, uuidNotify, exception)
    }

    override fun onCharacteristicChanged(data: ByteArray?) {
        bleNotifyListener.onCharacteristicChanged(mac, uuidService, uuidNotify, data)
    }
}
