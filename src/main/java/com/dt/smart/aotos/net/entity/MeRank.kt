package com.dt.smart.aotos.net.entity

/**
 * 当前用户的排行榜数据
 */
data class MeRank(
    val headName: String?,
    val mileage: Double,
    val nickName: String?,
    val rank: Int?
)
