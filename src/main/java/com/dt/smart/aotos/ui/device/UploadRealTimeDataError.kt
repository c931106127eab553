/*
 * Handles a failed trip data upload by logging the server message and returning true.
 */
package com.dt.smart.aotos.ui.device

import com.jalrofen.lib_common.extensions.logd
import com.jalrofen.lib_common.net.exception.ApiException

val uploadRealTimeDataError: (ApiException) -> Boolean = {
    logd("car->上传仪表骑行统计数据失败" + it.errorMessage)
    true
}
