/*
 * Logs whether the history-trip upload succeeded or failed.
 */
package com.dt.smart.aotos.ui.device

import com.jalrofen.lib_common.extensions.logd

fun DeviceVM.saveHistoryTripLog(success: Boolean) {
    logd("car->上传历史骑行记录 ${if (success) "成功" else "失败"}")
}
