/*
 * Accepts any ApiException and always returns true without reading it.
 */
package com.dt.smart.aotos.ui.device

import com.jalrofen.lib_common.net.exception.ApiException

val BikeErrorCodeErrorHandler: (ApiException) -> Boolean = {
    true
}
