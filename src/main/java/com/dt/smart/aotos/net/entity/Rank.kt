/*
 * One ranking entry: a mileage figure with nullable head and nick names.
 */
package com.dt.smart.aotos.net.entity

data class Rank(
    val headName: String?,
    val mileage: Double,
    val nickName: String?
) {
}
