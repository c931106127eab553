/*
 * Upgrade job for one DeviceType: download link and file name, plus mutable data chunks, crc,
 * dataLen and success flag.
 */
package com.dt.smart.aotos.ui

import com.dt.smart.aotos.ble.DeviceType

class UpgradeRequest(
    val deviceType: DeviceType,
    val downLoadLink: String,
    val fileName: String,
    var data: List<ByteArray>? = null,
    var crc: Int = 0,
    var dataLen: Int = 0,
    var upgradeSuccess: Boolean = false
)
