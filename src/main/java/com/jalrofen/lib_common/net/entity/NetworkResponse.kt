package com.jalrofen.lib_common.net.entity

/**
 * The server's answer to every request: its code, message and data.
 */
data class NetworkResponse<T>(
    val code: Int,
    val message: String?,
    val data: T?
)
