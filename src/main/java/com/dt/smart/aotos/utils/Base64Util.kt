/*
 * Encodes and decodes Base64 with Android's Base64, without line breaks.
 */
package com.dt.smart.aotos.utils

import android.util.Base64

/**
 * Base64 without line breaks.
 */
object Base64Util {

    fun decode(data: String): ByteArray = Base64.decode(data, Base64.NO_WRAP)

    fun encode(data: ByteArray): String = Base64.encodeToString(data, Base64.NO_WRAP)
}
