/*
 * Holds a user profile whose fields are mostly optional and mutable. validate checks that the id
 * is usable, and toModifyRequest copies the editable subset of fields into a ModifyUserRequest.
 */
package com.dt.smart.aotos.net.entity

data class User(
    var backImg: String? = null,    // 背景图
    var birthday: String? = null,   // 生日
    var city: String? = null,   // 城市名称
    var country: String? = null,    // 国家
    val email: String? = null,
    var gender: Int? = null,    // 性别
    var headImg: String? = null,    // 头像
    val id: String, // id
    val isVip: Int? = null, // 是否是VIP
    val lastActiveTime: String? = null, // 上次活动时间
    val medal: Medal? = null,
    var nickName: String? = null, // 昵称
    var phone: String? = null,    // 手机号
    val registerTime: String? = null, // 注册时间
    val status: Int? = null,
    var name: String? = null,   // 用户名
    var height: Int = 0, // 身高
    var weight: Int = 0, // 体重
) {
    /**
     * Since id is non-null, this returns false only for an empty or whitespace-only id.
     */
    fun validate(): Boolean {
        return !id.isNullOrBlank()
    }

    fun toModifyRequest(): ModifyUserRequest {
        // Copies seven profile fields; email, phone, gender, name and backImg are left out of the
        // request.
        val request = ModifyUserRequest()
        request.headImg = headImg
        request.nickName = nickName
        request.city = city
        request.country = country
        request.weight = weight
        request.height = height
        request.birthday = birthday
        return request
    }
}
