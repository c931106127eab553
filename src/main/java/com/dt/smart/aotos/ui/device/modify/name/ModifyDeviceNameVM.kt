/*
 * Sends the rename request for the cached car. On success it shows a toast, writes the new carName
 * into the Global cache and then sends the complete event that closes the editing screen.
 */
package com.dt.smart.aotos.ui.device.modify.name

import com.dt.smart.aotos.R
import com.dt.smart.aotos.const_.Global
import com.dt.smart.aotos.net.api.ApiProxy
import com.dt.smart.aotos.net.entity.ModifyBikeRequest
import com.dt.smart.aotos.ui.base.BaseViewModel
import kotlinx.coroutines.flow.flow

class ModifyDeviceNameVM(
    private val apiProxy: ApiProxy
) : BaseViewModel() {
    fun modifyDeviceName(newName: String) {
        // The id falls back to empty when no car is cached. The API call runs inside call, and its
        // response is emitted as a single-value flow.
        requestNet(
            call = {
                val response = this@ModifyDeviceNameVM.apiProxy.app.modifyBikeInfo(ModifyBikeRequest(Global.getCar()?.id.orEmpty(), carName = newName))
                flow { emit(response) }
            },
            result = {
                sendToastEvent(R.string.revise_success)
                // 更新Global缓存
                Global.modifyDevice {
                    carName = newName
                }
                sendCompleteEvent(1)
            }
        )
    }
}
