/*
 * Holds medal progress totals, mileage and riding time, both zero by default.
 */
package com.dt.smart.aotos.net.entity

data class MedalData(
    var mileage: Double = 0.0,
    var ridingTime: Long = 0L
)
