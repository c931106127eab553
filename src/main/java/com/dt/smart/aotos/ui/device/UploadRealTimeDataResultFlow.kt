/*
 * Wraps a response's data in a one-value flow, using an empty string when the data is null.
 */
package com.dt.smart.aotos.ui.device

import com.jalrofen.lib_common.net.entity.NetworkResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun uploadRealTimeDataResultFlow(response: NetworkResponse<String>):Flow<String>{
    return flow { emit(response.data ?: "") }
}
