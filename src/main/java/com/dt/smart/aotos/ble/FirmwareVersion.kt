/*
 * Holds the meter's model code and version, plus optional controller and battery software and
 * hardware versions; the connector caches it in meterParams.
 */
package com.dt.smart.aotos.ble

data class FirmwareVersion(
    var meterModeCode: String,
    var meterVersion: String,
    var meterVersionCode: Int,
    var controllerSoftVersion: String? = null,
    var controllerHWVersion: String? = null,
    var batterySoftVersion: String? = null,
    var batteryHWVersion: String? = null
)
