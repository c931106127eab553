package com.jalrofen.lib_common.ble.packet

/**
 * Unpack returns nothing, so decoded frames must be delivered through another channel.
 */
interface IPack {
    /**
     * 解包数据
     * @param data ByteArray
     */
    fun unpack(data: ByteArray)

    /**
     * 打包数据
     * @param cmd Byte
     * @param data ByteArray?, null for a command without payload
     * @return ByteArray
     */
    fun pack(cmd: Byte, data: ByteArray?): ByteArray

    /**
     * 释放资源
     */
    fun release()
}
