/*
 * User record in which only id is required, while image, nickname and email may be null.
 */
package com.dt.smart.aotos.net.entity

data class AuthUserResult (
    val headImg : String?,
    val id : String,
    val nickName : String?,
    val email : String?
)
