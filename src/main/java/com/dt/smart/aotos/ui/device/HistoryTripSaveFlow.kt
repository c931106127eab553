/*
 * Stamps each history trip with the current device's model code, saves the whole batch through the
 * Room DAO, then emits true.
 */
package com.dt.smart.aotos.ui.device

import com.dt.smart.aotos.ble.HistoryTrip
import com.dt.smart.aotos.persistence.room.db.RoomManager
import kotlinx.coroutines.flow.FlowCollector

class HistoryTripSaveFlow(private val historyTrip: List<HistoryTrip>, private val vm: DeviceVM) {


    suspend fun collect(collector: FlowCollector<Boolean>) {
        historyTrip.forEach {
            // If there is no device or no model code, an empty string is stored.
            it.modelCode = vm.getCarDevice().value?.modelCode ?: ""
        }
        RoomManager.historyTripDao.addBatchHistoryTrip(historyTrip)
        // This line is reached only if the batch insert did not throw.
        collector.emit(true)
    }
}
