/*
 * Re-emits an already received network response as a single-value flow for chaining.
 */
package com.dt.smart.aotos.ui.device

import com.jalrofen.lib_common.net.entity.NetworkResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun DeviceVM.uploadRealTimeDataResponseFlow(response: NetworkResponse<String>): Flow<NetworkResponse<String>> {
    return flow {
        emit(response)

    }
}
