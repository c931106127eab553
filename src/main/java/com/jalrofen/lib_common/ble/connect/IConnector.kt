/*
 * Operations for one device connection that use no mac argument, except the isSelf check.
 */
package com.jalrofen.lib_common.ble.connect

import com.clj.fastble.data.BleDevice

interface IConnector {
    val bleDevice: BleDevice?

    fun isSelf(mac:String):Boolean

    fun connect()
    fun disconnect()
    fun release()
    fun isConnect(): Boolean

    fun notify(uuidService : String, uuidNotify:String)
    fun setMtu(mtu:Int)
}
