/*
 * Runs the trip data upload at once, then wraps the finished response in a one-value flow, so
 * collecting it sends no new request.
 */
package com.dt.smart.aotos.ui.device

import com.jalrofen.lib_common.net.entity.NetworkResponse
import com.dt.smart.aotos.net.entity.RealTimeTripData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

suspend fun DeviceVM.uploadRealTimeDataRequest(data: RealTimeTripData): Flow<NetworkResponse<String?>> {
    val response = apiProxy.app.uploadRealTimeData(data)
    return flow { emit(response) }
}
