package com.dt.smart.aotos.net.entity

/**
 * 解绑车辆请求
 */
data class UnAuthBikeRequest(val bikeId: String, var userId: String)
