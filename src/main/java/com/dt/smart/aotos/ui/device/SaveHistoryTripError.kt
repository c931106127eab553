/*
 * Logs a failed history-trip upload and deletes all locally stored trips when the error code is
 * 50040.
 */
package com.dt.smart.aotos.ui.device

import com.jalrofen.lib_common.extensions.logd
import com.jalrofen.lib_common.net.exception.ApiException
import com.dt.smart.aotos.persistence.room.db.RoomManager

fun DeviceVM.saveHistoryTripError(exception: ApiException): Boolean {
    logd("car->上传历史骑行记录异常，错误码=$exception")
    if (exception.errorCode==50040){
        RoomManager.historyTripDao.deleteAllHistoryTrip()
    }
     // Returns true whether or not anything was deleted.
     return true
}
