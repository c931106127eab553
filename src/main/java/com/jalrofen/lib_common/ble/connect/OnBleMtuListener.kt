/*
 * Reports an MTU change for a device; mtu holds the requested size.
 */
package com.jalrofen.lib_common.ble.connect

interface OnBleMtuListener {
    fun onMtuChange(mac: String, success: Boolean,mtu: Int)
}
