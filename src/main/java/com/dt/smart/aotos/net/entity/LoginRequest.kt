/*
 * Carries login fields for email/password or phone/code sign-in; encrypt returns this same
 * instance unchanged.
 */
package com.dt.smart.aotos.net.entity

data class LoginRequest(
    var email: String? = null,
    var password: String? = null,

    var phone: String? = null,
    var code: String? = null,
    var type: Int = 1,
    var version: Int = 0
) {
    fun encrypt(): LoginRequest {

        return this
    }
}
