/*
 * Holds the meter connector taken from BleCore at construction and the unlock distance stored per
 * car (default 50). It listens for lock-RSSI results and turns them into toast events, plus a
 * complete event on success.
 */
package com.dt.smart.aotos.ui.device.near

import com.dt.smart.aotos.R
import com.dt.smart.aotos.ble.CommonMeterConnector
import com.dt.smart.aotos.ble.core.BleCore
import com.dt.smart.aotos.ble.process.CommonMeterProcessor
import com.dt.smart.aotos.const_.Global
import com.dt.smart.aotos.persistence.Preference
import com.dt.smart.aotos.ui.base.BaseViewModel

class NearUnlockVM : BaseViewModel() {
    var meterConnector: CommonMeterConnector? = BleCore.getCommonMeter()
    /**
     * The key is built from the car's bluetooth value, so each car keeps its own distance; with no
     * car, Kotlin's String?.plus gives "null_unlock_distance".
     */
    var cacheDistance: Int by Preference(Global.getCar()?.bluetooth + "_unlock_distance", 50)

    private val processListener = object : CommonMeterProcessor.DefaultProcessListener() {

        override fun onLockRssiResult(success: Boolean) {
            if (success) {
                sendToastEvent(R.string.setSuccess)
                sendCompleteEvent(1)
            } else {
                sendToastEvent(R.string.setFail)
            }
        }
    }

    init {
        meterConnector?.addProcessListener(processListener)
    }

    fun isConnect(): Boolean {
        return meterConnector?.isConnect() ?: false
    }

    fun sendUnlockDistance(distance: Int) {
        // When there is no connector or sender, the call does nothing and no result event follows.
        meterConnector?.sender?.sendNearUnlockRssi(0, distance)
    }

}
