/*
 * Carries a bike's id plus an optional new name and image.
 */
package com.dt.smart.aotos.net.entity

data class ModifyBikeRequest(
    val id:String,
    var carName: String?=null,
    var img: String?=null
)
