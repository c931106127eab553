package com.dt.smart.aotos.net.entity

/**
 * 图形验证码
 *
 * @property img 返回图形验证码
 * @property uuid 图形验证码唯一标识
 */
data class CaptchaImageResult(
    val img: String,
    val uuid: String
)
