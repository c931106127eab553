/*
 * Reads the current car device's model id, fetches that model's configuration through DeviceVM,
 * logs it and emits the list, which may be null.
 */
package com.dt.smart.aotos.ui.device

import com.jalrofen.lib_common.extensions.logd
import com.jalrofen.lib_common.net.exception.ApiException
import com.dt.smart.aotos.net.entity.ModelConf
import kotlinx.coroutines.flow.FlowCollector

class ModelConfigLoader(private val vm: DeviceVM) {
    suspend fun collect(collector: FlowCollector<List<ModelConf>?>) {
        // If there is no device or no model id, this throws ApiException with code -1 before any
        // fetch or emit happens.
        val modelId =
            vm.getCarDevice().value?.modelId
                ?: throw ApiException(-1, "车辆型号为空")
        val list = vm.getCarModelConfig(modelId)
        logd("配置-》${list}")
        collector.emit(list)
    }
}
