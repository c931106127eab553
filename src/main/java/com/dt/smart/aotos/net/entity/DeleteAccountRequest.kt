package com.dt.smart.aotos.net.entity

/**
 * 注销账号请求
 *
 * @property phone 手机号
 * @property email 邮箱
 * @property name 姓名
 */
data class DeleteAccountRequest(
    val phone: String?,
    val email: String?,
    val name: String?
)
