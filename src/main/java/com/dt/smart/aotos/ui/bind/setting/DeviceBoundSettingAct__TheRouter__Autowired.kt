/*
 * Assigns `DeviceBoundSettingAct.device` from routing data. For each parser registered with
 * TheRouter, it builds an `AutowiredItem` describing the `device` field and asks that parser for a
 * `BleSearchDevice`. Every non-null result is assigned, so a later parser's value replaces an
 * earlier one. Objects of any other type are left unchanged.
 */
package com.dt.smart.aotos.ui.bind.setting

import com.dt.smart.aotos.ui.BleSearchDevice
import com.therouter.TheRouter
import com.therouter.router.AutowiredItem
import kotlin.jvm.JvmStatic

object DeviceBoundSettingAct__TheRouter__Autowired {
    @JvmStatic
    val TAG = "Created by jdoe, and KSP Version is 1.2.2."

    @JvmStatic
    val THEROUTER_APT_VERSION = "1.2.2"

    @JvmStatic
    fun autowiredInject(obj: Any) {
        if (obj !is DeviceBoundSettingAct) {
            return
        }
        val objActivity: DeviceBoundSettingAct = obj
        for (parser in TheRouter.parserList) {
            try {
                run {
                    val item = AutowiredItem(
                        "com.dt.smart.aotos.ui.BleSearchDevice",
                        "device",
                        0,
                        "",
                        "com.dt.smart.aotos.ui.bind.setting.DeviceBoundSettingAct",
                        "device",
                        false,
                        "No desc."
                    )
                    val value: BleSearchDevice? =
                        parser.parse("com.dt.smart.aotos.ui.BleSearchDevice", objActivity, item)
                    // A null result leaves `device` as it was. If no parser returns a value, the
                    // field stays uninitialized.
                    if (value != null) {
                        objActivity.device = value
                    }
                }
            } catch (e: Exception) {
                if (TheRouter.isDebug) {
                    e.printStackTrace()
                }
            }
        }
    }
}
