/*
 * Emits the cached real-time trip statistics from Global once, logging them first.
 */
package com.dt.smart.aotos.ui.device

import com.jalrofen.lib_common.extensions.logd
import com.jalrofen.lib_common.net.exception.ApiException
import com.dt.smart.aotos.const_.Global
import com.dt.smart.aotos.net.entity.RealTimeTripData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun DeviceVM.uploadRealTimeDataFlow(): Flow<RealTimeTripData> {
    return flow {
        Global.getRealTimeTripData()?.apply {
            logd("car->上传仪表骑行统计数据 $this")
            emit(this)
        } ?: run {
            // With nothing cached, the flow fails with ApiException code -1 instead of completing
            // empty.
            throw ApiException(-1, "car->本地没有骑行统计数据,不需要上传")
        }
    }
}
