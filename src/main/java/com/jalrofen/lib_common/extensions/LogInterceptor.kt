/*
 * Output sink for log lines, one method per level; LogConfig holds the active implementation.
 */
package com.jalrofen.lib_common.extensions

interface LogInterceptor {

    fun logv(tag: String, message: String)
    fun logd(tag: String, message: String)
    fun logi(tag: String, message: String)
    fun logw(tag: String, message: String)
    fun loge(tag: String, message: String)
}
