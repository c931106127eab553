/*
 * Carries a phone number, verification code and version, defaulting to zero, as one request
 * object.
 */
package com.dt.smart.aotos.net.entity

data class VerifyPhoneRequest(var phone: String?, var code: String,var version: Int = 0) {

    fun encrypt():VerifyPhoneRequest{
        return this
    }
}
