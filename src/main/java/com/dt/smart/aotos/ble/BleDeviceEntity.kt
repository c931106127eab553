/*
 * Parcelable entry for a BLE device with an upgrade state. stateText labels 0 and 1, and any other
 * value gets the select label.
 */
package com.dt.smart.aotos.ble

import android.os.Parcelable
import com.clj.fastble.data.BleDevice
import kotlinx.parcelize.Parcelize

@Parcelize
data class BleDeviceEntity(
    val deviceName: String? = "",
    val macAddress: String,
    val device: BleDevice,
    var state: Int
):Parcelable{
    // 0=未升级,1=已经升级
    val stateText:String
        get() = when(state){
            0 -> "升级"
            1 -> "已升级"
            else -> "选择"
        }


}
