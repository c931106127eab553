/*
 * Holds one system message record; only readStatus can change after construction.
 */
package com.dt.smart.aotos.net.entity

data class SystemNew(
    val createTime: Long,
    val desc: String?,
    val title: String?,
    val msg: String?,
    val id: String,
    val type: String?,
    var readStatus: String?
)
