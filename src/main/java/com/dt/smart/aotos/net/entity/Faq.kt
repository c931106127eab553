package com.dt.smart.aotos.net.entity

/**
 * A question of the FAQ; its answer is the web page opened by id.
 */
data class Faq(
    val id: String,
    val title: String
)
