/*
 * Extension and plain functions route a message at one of five levels through log, which reads
 * LogConfig at call time and hands tag and message to the current LogConfig.logInterceptor.
 * Swapping the interceptor or toggling enableLog affects later calls.
 */
package com.jalrofen.lib_common.extensions

/**
 * 开发时用的log
 * @receiver String
 */
fun String.logv(tag: String = LogConfig.tag) = log(LEVEL.V, tag, this)

/**
 * The no-argument call picks this overload and uses the current LogConfig.tag.
 */
fun String.logv() = logv(LogConfig.tag)

fun String.logd(tag: String = LogConfig.tag) = log(LEVEL.D, tag, this)

fun String.logd() = logd(LogConfig.tag)

fun String.logi(tag: String = LogConfig.tag) = log(LEVEL.I, tag, this)

fun String.logi() = logi(LogConfig.tag)

fun String.logw(tag: String = LogConfig.tag) = log(LEVEL.W, tag, this)

fun String.logw() = logw(LogConfig.tag)

fun String.loge(tag: String = LogConfig.tag) = log(LEVEL.E, tag, this)

fun String.loge() = loge(LogConfig.tag)

/**
 * The same logs called as plain functions, message first.
 */
@JvmName("logdMessage")
fun logd(message: String, tag: String = LogConfig.tag) = message.logd(tag)

@JvmName("logeMessage")
fun loge(message: String, tag: String = LogConfig.tag) = message.loge(tag)

private fun log(level: LEVEL, tag: String, message: String) {
    // When disabled, messages are dropped before reaching any interceptor.
    if (!LogConfig.enableLog) {
        return
    }
    when (level) {
        LEVEL.V -> LogConfig.logInterceptor.logv(tag, message)
        LEVEL.D -> LogConfig.logInterceptor.logd(tag, message)
        LEVEL.I -> LogConfig.logInterceptor.logi(tag, message)
        LEVEL.W -> LogConfig.logInterceptor.logw(tag, message)
        LEVEL.E -> LogConfig.logInterceptor.loge(tag, message)
        else -> {
        }
    }
}
