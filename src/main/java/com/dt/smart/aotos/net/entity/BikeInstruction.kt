/*
 * Holds an optional model ID, model name and file URL, any of which may be null.
 */
package com.dt.smart.aotos.net.entity

data class BikeInstruction (
    val bikeModeId : String?,
    val bikeModelName : String?,
    val fileUrl : String?
)
