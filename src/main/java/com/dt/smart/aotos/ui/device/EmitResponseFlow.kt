/*
 * Lets a flow builder push a response it already has downstream; the call suspends until the
 * downstream collector has handled it.
 */
package com.dt.smart.aotos.ui.device

import com.jalrofen.lib_common.net.entity.NetworkResponse
import com.dt.smart.aotos.net.entity.SystemMessage
import kotlinx.coroutines.flow.FlowCollector

//将单个接口响应作为流发射一次
internal suspend fun FlowCollector<NetworkResponse<SystemMessage>>.emitResponse(
    response: NetworkResponse<SystemMessage>,
) {
    emit(response)
}
