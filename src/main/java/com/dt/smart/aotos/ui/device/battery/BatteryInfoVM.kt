/*
 * Keeps a screen's meter parameters current by polling the meter and passing its replies on. At
 * creation it registers a listener and starts a loop that requests parameter group 4 every 500 ms.
 * The listener posts each MeterParams it receives to LiveData. onCleared stops the loop and
 * removes the listener. When no meter is available, every call is skipped and no values arrive.
 */
package com.dt.smart.aotos.ui.device.battery

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jalrofen.lib_common.extensions.launchCatch
import com.dt.smart.aotos.ble.MeterParams
import com.dt.smart.aotos.ble.core.BleCore
import com.dt.smart.aotos.ble.process.CommonMeterProcessor
import com.dt.smart.aotos.net.api.ApiProxy
import com.dt.smart.aotos.ui.base.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class BatteryInfoVM(private val apiProxy: ApiProxy) : BaseViewModel() {

    /**
     * The meter is read only once, when the view model is built, so a meter that connects later is
     * never picked up.
     */
    var meter = BleCore.getCommonMeter()

    val meterParams = MutableLiveData<MeterParams>()


    private var loopJob: Job? = null

    private val processListener = object : CommonMeterProcessor.DefaultProcessListener() {

        override fun onMeterParams(params: MeterParams) {
            // postValue can be called from any thread, and when several values are posted before
            // the main thread runs, only the latest one is delivered.
            meterParams.postValue(params)
        }
    }


    init {
        // The listener is registered before polling starts, so the reply to the first request is
        // not missed.
        meter?.addProcessListener(processListener)
        loop()
    }


    override fun onCleared() {
        stopLoop()
        super.onCleared()
        // Removing the listener stops the meter from keeping a reference to this cleared view
        // model.
        meter?.removeProcessListener(processListener)
    }

    private fun requestParams() {
        meter?.sender?.sendParamsGroup(4)
    }

    // Polls the meter for parameters every 500 ms while the scope is active
    private fun loop() {
        loopJob = viewModelScope.launchCatch {
            // The isActive check and the cancellable delay let stopLoop end the loop cleanly.
            while (isActive) {
                requestParams()
                delay(500)
            }
        }
    }

    private fun stopLoop() {
        loopJob?.apply {
            if (isActive) cancel()
        }
        loopJob = null
    }
}
