package com.dt.smart.aotos.net.entity

/**
 * 新建反馈请求
 *
 * @property desc 描述
 * @property imgs 图片的路径
 * @property type 反馈的类型
 */
data class CreateFeedBackRequest(
    val desc: String,
    val imgs: String,
    val type: Int
)
