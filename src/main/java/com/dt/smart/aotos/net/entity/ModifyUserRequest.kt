package com.dt.smart.aotos.net.entity

/**
 * The profile fields a user may change.
 */
class ModifyUserRequest {
    var headImg: String? = null
    var nickName: String? = null
    var city: String? = null
    var country: String? = null
    var weight: Int = 0
    var height: Int = 0
    var birthday: String? = null
}
