/*
 * Logs the message of any ApiException at debug level, then always returns true.
 */
package com.dt.smart.aotos.ui.device

import com.jalrofen.lib_common.extensions.logd
import com.jalrofen.lib_common.net.exception.ApiException

val BikeRealTimeErrorHandler: (ApiException) -> Boolean = {
    logd("car->获取统计数据异常->${it.errorMessage}")
    true
}
