/*
 * SMS send request; only phone and version are mutable, and version defaults to 0.
 */
package com.dt.smart.aotos.net.entity

data class SendSMSRequest(
    var phone: String?,
    val code: String,
    val uuid: String,
    val type: String,
    var version: Int = 0
) {
    fun encrypt(): SendSMSRequest {
        return this
    }
}
