/*
 * Callback taking a command byte, length, data offset and the full frame.
 */
package com.jalrofen.lib_common.ble.process

interface IProcessor {
    fun process( cmd: Byte, len: Int, dataPos: Int, frame: ByteArray)
}
