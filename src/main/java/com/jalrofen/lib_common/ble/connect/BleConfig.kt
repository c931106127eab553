package com.jalrofen.lib_common.ble.connect

/**
 * @property txUuids bIe设备写的uuid
 * @property rxUuids bIe设备通知的uuid
 */
data class BleConfig(
        val mac: String, //设备mac地址
        val autoNotify: Boolean, //连接成功后是否自动订阅所有通知
        val txUuids: MutableList<BleNotify>,
        val rxUuids: MutableList<BleNotify>
)
