/*
 * Request body for an email code, with version fixed at 1 and email null unless the one-argument
 * constructor sets it.
 */
package com.dt.smart.aotos.net.entity

/**
 * 发送邮箱验证码请求
 *
 * @property email 邮箱地址
 */
class EmailCodeRequest() {

    val version: Int = 1
    var email: String? = null

    constructor(email: String) : this() {
        this.email = email
    }
}
