/*
 * Holds one bike error report response that has already been received and hands it to a collector
 * on demand.
 */
package com.dt.smart.aotos.ui.device

import com.jalrofen.lib_common.net.entity.NetworkResponse
import kotlinx.coroutines.flow.FlowCollector

class ReportBikeErrorResponseFlow(private val response: NetworkResponse<String?>) {

    suspend fun collect(
        collector: FlowCollector<NetworkResponse<String?>>
    ) {
        // Each call to collect emits the same stored response once more.
        collector.emit(response)
    }
}
