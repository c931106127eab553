/*
 * Implements the five LogInterceptor calls by passing tag and message unchanged to the matching
 * android.util.Log method, from verbose to error, with no filtering or formatting.
 */
package com.jalrofen.lib_common.extensions

import android.util.Log

/**
 * Writes each log call to logcat at its level.
 */
class DefaultLogInterceptor : LogInterceptor {
    override fun logv(tag: String, message: String) { Log.v(tag, message) }
    override fun logd(tag: String, message: String) { Log.d(tag, message) }
    override fun logi(tag: String, message: String) { Log.i(tag, message) }
    override fun logw(tag: String, message: String) { Log.w(tag, message) }
    override fun loge(tag: String, message: String) { Log.e(tag, message) }
}
