/*
 * Sends a command with an optional payload, or raw bytes as given.
 */
package com.jalrofen.lib_common.ble.sender

interface ISender {
    fun sendData(cmd: Byte, data: ByteArray? = null)
    fun sendRawData(data: ByteArray)
}
