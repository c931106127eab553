/*
 * Builds a flow that runs HistoryTripSaveFlow for the given trips, then uploads them and clears
 * local storage once the server confirms. Every value collected from HistoryTripSaveFlow triggers
 * a fresh upload of the whole list.
 */
package com.dt.smart.aotos.ui.device

import com.dt.smart.aotos.ble.HistoryTrip
import com.dt.smart.aotos.persistence.room.db.RoomManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow

fun DeviceVM.saveHistoryTripFlow(historyTrip: List<HistoryTrip>): Flow<Boolean> {
    return flow { HistoryTripSaveFlow(historyTrip, this@saveHistoryTripFlow).collect(this) }

        .flatMapConcat {
            val historyTripUpload = historyTrip.map { it.mapRecord() }

            // The request is sent when flatMapConcat calls this lambda, before the inner flow is
            // collected; the mapped trips go up as a single-element outer list.
            val networkResponse = apiProxy.app.upLoadHistoryTrip(listOf(historyTripUpload))
            flow {
                emit(networkResponse)
            }

        }
        .flatMapConcat { networkResponse ->
            flow {
                // Local records are cleared only once the server confirms the upload
                if (networkResponse.data == true) {
                    RoomManager.historyTripDao.deleteAllHistoryTrip()

                    emit(true)
                } else {
                    // Any response whose data is not exactly true, null included, keeps the local
                    // records.
                    emit(false)
                }
            }
        }
}
