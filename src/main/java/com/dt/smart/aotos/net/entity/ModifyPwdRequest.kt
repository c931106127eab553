/*
 * Holds version, old and new password; encrypt() returns this unchanged.
 */
package com.dt.smart.aotos.net.entity

/**
 * 修改密码
 */
data class ModifyPwdRequest(var version:Int=0,var oldPassword: String?=null, var password: String?=null) {
    fun encrypt():ModifyPwdRequest{
        return this
    }
}
