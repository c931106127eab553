/*
 * Reports whether a notify subscription on one characteristic succeeded.
 */
package com.jalrofen.lib_common.ble.connect

interface OnBleNotifyListener {
    fun onNotify(mac: String, success: Boolean,uuidService: String, uuid: String)
}
