/*
 * Fallback values for a nullable String or Int.
 */
package com.jalrofen.lib_common.extensions

/**
 * 判断String类型是否为空，为空则输出默认值
 */
fun String?.emptyIf(default: String = ""): String? {
    // Both null and "" return default.
    return if (this.isNullOrEmpty()) default else this
}

/**
 * 判断Int类型是否为空，为空则输出默认值
 */
fun Int?.emptyIf(default: Int = 0): Int {
    // Only null falls back; 0 is returned as is.
    return this ?: default
}
