/*
 * Bridges the joystick screen to the meter connector fetched once at construction: its current
 * params seed four LiveData, a process listener registered in init posts each new MeterParams into
 * them, and onCleared removes both listeners. Every meter call goes through a null-safe reference,
 * so with no connector the LiveData keep default values, isConnect is false and sendControl does
 * nothing.
 */
package com.dt.smart.aotos.ui.device.joystick

import androidx.lifecycle.MutableLiveData
import com.jalrofen.lib_common.ble.BleStatus
import com.jalrofen.lib_common.ble.connect.OnBleStatusListener
import com.dt.smart.aotos.ble.CommonMeterConnector
import com.dt.smart.aotos.ble.ControlItem
import com.dt.smart.aotos.ble.MeterParams
import com.dt.smart.aotos.ble.core.BleCore
import com.dt.smart.aotos.ble.process.CommonMeterProcessor
import com.dt.smart.aotos.ui.base.BaseViewModel

class JoystickVM:BaseViewModel() {
    var meter: CommonMeterConnector? = BleCore.getCommonMeter()
    val params = meter?.meterParams ?: MeterParams()

    val lockStatusData = MutableLiveData(params.isLocked())
    val gearData = MutableLiveData(params.getGear())
    val unitData = MutableLiveData(params.isKm())
    val realTimeSpeedData = MutableLiveData(params.getRealTimeSpeed())



    private val bleStatusListener = object : OnBleStatusListener{
        override fun onBleStatus(mac: String, byUser: Boolean, bleStatus: BleStatus) {

        }
    }

    private fun registerObserver(register: Boolean) {
        if (register) {
            meter?.addProcessListener(processListener)
            meter?.addBleStatusListener(bleStatusListener)
        } else {
            meter?.removeProcessListener(processListener)
            meter?.removeBleStatusListener(bleStatusListener)
        }
    }

    /**
     * postValue hands values to the main thread, so isLock sees a new lock state only after that
     * dispatch runs.
     */
    private val processListener = object :CommonMeterProcessor.DefaultProcessListener(){
        override fun onMeterParams(params: MeterParams) {
            unitData.postValue(params.isKm())
            gearData.postValue(params.getGear())
            realTimeSpeedData.postValue(params.getRealTimeSpeed())
            lockStatusData.postValue(params.isLocked())
        }

        override fun onControlItem(item: ControlItem) { }
    }

    // Registered after the listeners above are initialized
    init { registerObserver(true) }

    fun isConnect() = meter?.isConnect() == true

    /**
     * A null lock value counts as unlocked.
     */
    fun isLock() = lockStatusData.value == true


    fun sendControl(directValue:Int,strength:Int){
        meter?.sender?.run {
           // The frame is 0x0F followed by direction and strength, each cut to its low 8 bits by
           // toByte; direction 4 with strength 100 gives 0F 04 64.
           val data = byteArrayOf(0x0F,directValue.toByte(),strength.toByte())
           sendControl(data)
        }
    }

    override fun onCleared() {
        super.onCleared()
        registerObserver(false)
    }

}
