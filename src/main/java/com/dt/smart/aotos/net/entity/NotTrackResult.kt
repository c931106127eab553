/*
 * Ride totals plus a record count and optional NotTrackItem list; all fields default to zero or
 * null.
 */
package com.dt.smart.aotos.net.entity

data class NotTrackResult(
    val maxSpeed: Float = 0.0f,
    val avgSpeed: Float = 0.0f,
    val mileage: Float = 0.0f,
    val carbonEmission: Float = 0.0f,
    val calorie: Float = 0.0f,
    val ridingTime: Int = 0,

    val totalRecord: Int = 0,
    val detailList: List<NotTrackItem>? = null
)
