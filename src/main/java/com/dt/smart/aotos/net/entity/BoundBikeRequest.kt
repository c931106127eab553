package com.dt.smart.aotos.net.entity

/**
 * 添加/绑定车辆请求
 *
 * @property modelCode 车型号
 * @property btTypeId 蓝牙设备类型 ID（可选）
 * @property bt 车辆蓝牙标识
 * @property img 车辆图片
 * @property carName 车辆名称（可选）
 */
data class BoundBikeRequest(
    val modelCode: String,
    val btTypeId: String?,
    val bt: String,
    val img: String,
    val carName: String? = null,
)
