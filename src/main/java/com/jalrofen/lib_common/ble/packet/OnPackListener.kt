package com.jalrofen.lib_common.ble.packet

/**
 * The payload is not copied out; it is len bytes starting at dataPos inside frame.
 */
interface OnPackListener {
    /**
     * 返回解包数据
     * @param cmd Byte 命令码
     * @param len Int 数据长度
     * @param dataPos Int 数据位置
     * @param frame ByteArray 包
     */
    fun onUnpack(
        cmd: Byte,
        len: Int,
        dataPos: Int,
        frame: ByteArray,
    )
}
