/*
 * Maps the meter, controller and battery device kinds to integer codes 0 to 2.
 */
package com.dt.smart.aotos.ble

enum class DeviceType(val type: Int) {
    METER(0),
    CONTROLLER(1),
    BATTERY(2),
}
