package com.dt.smart.aotos.net.entity

/**
 * A fault code's repair guide.
 *
 * @property desc description in Chinese, descEn in English
 * @property solve the fix, as HTML
 */
data class BikeErrorCode(
    val code: String?,
    val desc: String?,
    val descEn: String?,
    val solve: String?
)
