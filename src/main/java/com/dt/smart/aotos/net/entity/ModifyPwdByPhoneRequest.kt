/*
 * Bundles phone, password, required code and version; encrypt() returns the same instance
 * unchanged.
 */
package com.dt.smart.aotos.net.entity

/**
 * 修改密码
 */
data class ModifyPwdByPhoneRequest(
    var phone: String?,
    var password: String?,
    var code: String,
    var version:Int=0) {
    fun encrypt():ModifyPwdByPhoneRequest{
        return this
    }
}
