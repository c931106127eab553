package com.dt.smart.aotos.net.entity

/**
 * 为车辆绑定头盔。
 *
 * @property bikeId 车辆ID（必填）
 * @property bt 头盔蓝牙标识（必填）
 * @property modelCode 型号编码（必填）
 */
data class BindHelmetRequest(
    val bikeId: String,
    val bt: String,
    val modelCode: String,
)
