/*
 * Loads the bound device's bike cover photo when created and publishes it through LiveData. It
 * also submits a bind request built from the device's code, type and MAC plus the caller's image
 * and name. Both requests go through the base class's requestNet.
 */
package com.dt.smart.aotos.ui.bind.setting

import androidx.lifecycle.MutableLiveData

import com.jalrofen.lib_common.event.AppEventBus
import com.dt.smart.aotos.event.Event
import com.dt.smart.aotos.net.api.ApiProxy
import com.dt.smart.aotos.net.entity.BikeCoverResult
import com.dt.smart.aotos.net.entity.BoundBikeRequest
import com.dt.smart.aotos.ui.BleSearchDevice
import com.dt.smart.aotos.ui.base.BaseViewModel

import kotlinx.coroutines.flow.flow

class DeviceBoundSettingVM(
    private val apiProxy: ApiProxy,
    private val device: BleSearchDevice
) : BaseViewModel() {

    /**
     * Starts as null and also receives null when the response or its data is null, so observers
     * must handle a missing cover.
     */
    val bikeCoverResult = MutableLiveData<BikeCoverResult?>(null)

    init {
        // Runs once per ViewModel instance, so the photo request starts as soon as the ViewModel
        // is constructed.
        fetchBikePhoto()
    }

    private fun fetchBikePhoto() {
        requestNet(call = {
            val response = apiProxy.app.getBikePhotoByCode(device.code)
            flow { emit(response) }
        }, result = {
            bikeCoverResult.postValue(it?.data)
        })
    }

    /**
     * In the result callback, it broadcasts BindBikeEvent app-wide and then signals completion to
     * this screen.
     */
    fun boundBike(image: String, carName: String) {
        requestNet(call = {
            val response = apiProxy.app.boundBike(
                BoundBikeRequest(
                    device.code,
                    device.type,
                    device.mac,
                    image,
                    carName
                )
            )
            flow { emit(response) }
        }, result = {
            AppEventBus.event(Event.BindBikeEvent)
            sendCompleteEvent(1)
        })
    }
}
