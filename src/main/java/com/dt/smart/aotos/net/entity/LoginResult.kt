package com.dt.smart.aotos.net.entity

/**
 * @property token the session token that later requests carry
 */
data class LoginResult(
    val token: String?
)
