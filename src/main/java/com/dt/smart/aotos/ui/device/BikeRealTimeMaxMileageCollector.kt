/*
 * Sits between a response flow and a downstream collector. For each NetworkResponse it unwraps the
 * data and forwards either the cached trip data or the server trip data, whichever has the larger
 * sumMileage_2.
 */
package com.dt.smart.aotos.ui.device

import com.jalrofen.lib_common.net.entity.NetworkResponse
import com.dt.smart.aotos.net.entity.RealTimeTripData
import kotlinx.coroutines.flow.FlowCollector

class BikeRealTimeMaxMileageCollector(
    private val downstream: FlowCollector<RealTimeTripData?>,
    private val cacheData: RealTimeTripData?
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // This cast throws ClassCastException if the value is not a NetworkResponse.
        val response = value as NetworkResponse<RealTimeTripData?>
        val serverData = response.data

        // Keep the cached data only when its total mileage is larger than the server's
        val resultData =
            if (cacheData?.sumMileage_2 ?: 0 > serverData?.sumMileage_2 ?: 0) {
                cacheData
            } else {
                serverData
            }
        downstream.emit(resultData)
    }
}
