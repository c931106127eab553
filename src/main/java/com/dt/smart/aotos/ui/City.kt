package com.dt.smart.aotos.ui

/**
 * areaList holds the child Areas; parentId may be null.
 */
data class City(
    // 地区列表
    val areaList: List<Area>,
    // 英文名称
    val en: String,
    // 城市Id
    val id: String,
    // 城市等级
    val level: Int,
    // 省份Id
    val parentId: String?,
    // 中文名称
    val zh: String
)
