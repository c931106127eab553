package com.jalrofen.lib_common.util

import java.io.File
import java.io.InputStream

/**
 * Reads streams and files whole.
 */
object FileIoUtil {

    fun readInputStream(inputStream: InputStream): String = inputStream.bufferedReader().readText()

    /**
     * Null when the file is missing or can't be read.
     */
    fun readFile2BytesByStream(file: File): ByteArray? =
        try {
            file.inputStream().use { it.readBytes() }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
}
