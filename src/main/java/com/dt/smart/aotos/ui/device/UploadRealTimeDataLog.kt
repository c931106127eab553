/*
 * Callback for a successful trip data upload, which only writes a debug log.
 */
package com.dt.smart.aotos.ui.device

import com.jalrofen.lib_common.extensions.logd
import kotlinx.coroutines.CoroutineScope

suspend fun uploadRealTimeDataLog(scope: CoroutineScope, response: String) {
    logd("car->上传仪表骑行统计数据成功")
}
