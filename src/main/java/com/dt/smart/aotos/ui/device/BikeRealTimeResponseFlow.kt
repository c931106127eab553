/*
 * Holds one real-time trip response that has already been received and hands it to a FlowCollector
 * when collect is called.
 */
package com.dt.smart.aotos.ui.device

import com.jalrofen.lib_common.net.entity.NetworkResponse
import com.dt.smart.aotos.net.entity.RealTimeTripData
import kotlinx.coroutines.flow.FlowCollector

class BikeRealTimeResponseFlow(private val response: NetworkResponse<RealTimeTripData?>) {

    suspend fun collect(
        collector: FlowCollector<NetworkResponse<RealTimeTripData?>>
    ) {
        // Each call to collect emits the same stored response once more.
        collector.emit(response)
    }
}
