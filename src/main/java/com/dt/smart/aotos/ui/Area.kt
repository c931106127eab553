package com.dt.smart.aotos.ui

/**
 * parentId may be null; zh and en hold the display name in each language.
 */
data class Area(
    // 英文名称
    val en : String,
    // 县的地区Id
    val id: String,
    // 地区等级
    val level:Int,
    // 所在的城市id
    val parentId : String?,
    // 中文名称
    val zh : String
)
