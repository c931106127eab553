package com.dt.smart.aotos.net.entity

/**
 * 解绑头盔请求
 */
data class UnBindHelmetRequest(val bikeId: String, val id: String)
