/*
 * A Flow adapter that collects the upstream response flow through BikeRealTimeMaxMileageCollector,
 * so subscribers receive the chosen RealTimeTripData instead of raw responses.
 */
package com.dt.smart.aotos.ui.device

import com.jalrofen.lib_common.net.entity.NetworkResponse
import com.dt.smart.aotos.net.entity.RealTimeTripData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BikeRealTimeMaxMileageFlow(
    private val upstream: Flow<NetworkResponse<RealTimeTripData?>>,
    private val cacheData: RealTimeTripData?
) : Flow<RealTimeTripData?> {
    override suspend fun collect(collector: FlowCollector<RealTimeTripData?>) {
        // cacheData is set at construction, so every collection compares against the same object.
        upstream.collect(BikeRealTimeMaxMileageCollector(collector, cacheData))
    }
}
