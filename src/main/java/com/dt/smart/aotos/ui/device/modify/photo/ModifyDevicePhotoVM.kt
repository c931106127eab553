/*
 * Loads the current car's cover photo into observable state as soon as the view model is created,
 * and submits a new photo for that car on request. Both requests go through requestNet, and a
 * successful change updates the cached device image before the complete event is sent.
 */
package com.dt.smart.aotos.ui.device.modify.photo

import androidx.lifecycle.MutableLiveData
import com.dt.smart.aotos.R
import com.dt.smart.aotos.const_.Global
import com.dt.smart.aotos.net.api.ApiProxy
import com.dt.smart.aotos.net.entity.BikeCoverResult
import com.dt.smart.aotos.net.entity.ModifyBikeRequest
import com.dt.smart.aotos.ui.base.BaseViewModel
import kotlinx.coroutines.flow.flow

class ModifyDevicePhotoVM(private val apiProxy: ApiProxy) : BaseViewModel() {

    /**
     * Starts as null, and is set to null again whenever the response or its data is null.
     */
    val bikeCoverResult: MutableLiveData<BikeCoverResult?> = MutableLiveData(null)

    init {
        // 初始化时自动调用 fetchBikePhoto
        fetchBikePhoto()
    }

    /**
     * 获取车辆封面
     */
    private fun fetchBikePhoto() {
        // The request finishes before the flow is built, so the flow only re-emits a response
        // already received; with no current car an empty model code is sent.
        requestNet(call = {
            val response = apiProxy.app.getBikePhotoByCode(Global.getCar()?.modelCode ?: "")
            // 将单次响应包装为 Flow
            flow { emit(response) }
        }, result = { response ->
            bikeCoverResult.postValue(response?.data)
        })
    }

    /**
     * 修改设备封面
     */
    fun modifyDevicePhoto(newPhoto: String) {
        // On success the toast is sent first, then the cached device image is replaced, so the
        // cache already holds the new photo when the complete event with code 1 is sent.
        requestNet(
            call = {
                val response = apiProxy.app.modifyBikeInfo(
                    ModifyBikeRequest(
                        Global.getCar()?.id ?: "",
                        img = newPhoto
                    )
                )
                // 将单次响应包装为 Flow
                flow { emit(response) }
            },
            result = {
                sendToastEvent(R.string.revise_success)
                Global.modifyDevice { img = newPhoto }
                sendCompleteEvent(1)
            }
        )
    }
}
