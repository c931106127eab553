/*
 * Holds optional img, name and sn values; each defaults to null.
 */
package com.dt.smart.aotos.net.entity

data class ModifyHelmetRequest(
    val img: String?=null,
    val name: String?=null,
    val sn: String?=null,
)
