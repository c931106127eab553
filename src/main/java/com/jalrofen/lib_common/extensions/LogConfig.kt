/*
 * Global mutable logging settings: default tag, on/off switch, and output sink.
 */
package com.jalrofen.lib_common.extensions

object LogConfig {

    var tag = "stsJsPlatform"
    var enableLog = true
    var logInterceptor: LogInterceptor = DefaultLogInterceptor()
}
