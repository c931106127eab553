/*
 * Model record with a required code and model name, while brand name and hm may be null.
 */
package com.dt.smart.aotos.net.entity

data class BikeModelResult(
    val code : String,
    val modelName: String,
    val brandName : String?,
    val hm : String?
)
