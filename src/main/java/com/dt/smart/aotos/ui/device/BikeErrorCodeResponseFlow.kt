/*
 * Holds one bike error code response that has already been received and hands it to a
 * FlowCollector when collect is called.
 */
package com.dt.smart.aotos.ui.device

import com.jalrofen.lib_common.net.entity.NetworkResponse
import com.dt.smart.aotos.net.entity.BikeErrorCode
import kotlinx.coroutines.flow.FlowCollector

class BikeErrorCodeResponseFlow(private val response: NetworkResponse<BikeErrorCode>) {

    suspend fun collect(
        collector: FlowCollector<NetworkResponse<BikeErrorCode>>
    ) {
        // Each call to collect emits the same stored response once more.
        collector.emit(response)
    }
}
