/*
 * Sends BLE messages to logd under the "[BLE]" tag.
 */
package com.dt.smart.aotos.ble

import com.jalrofen.lib_common.extensions.logd

object BleLogger {
    var isDebug:Boolean= true
    fun bleLog(message:String){
        logd(message,"[BLE]")
    }
}
