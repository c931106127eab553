/*
 * Mutable holder of newVersion, fileLink and deviceType, defaulting to empty strings and METER.
 */
package com.dt.smart.aotos.ui

import com.dt.smart.aotos.ble.DeviceType

class UpgradeStagy(
    var newVersion: String = "",
    var fileLink: String = "",
    var deviceType: DeviceType = DeviceType.METER
)
