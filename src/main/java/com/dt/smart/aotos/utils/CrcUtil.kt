package com.dt.smart.aotos.utils

/**
 * CRC checks of the firmware files sent to the meter.
 */
object CrcUtil {

    /**
     * CRC-16/MODBUS: polynomial 0x8005 reflected (0xA001), initial value 0xFFFF, no final XOR.
     * For example, the bytes of "123456789" give 0x4B37.
     */
    fun calCrc16(data: ByteArray): Int {
        var crc = 0xFFFF
        for (b in data) {
            crc = crc xor (b.toInt() and 0xFF)
            repeat(8) {
                crc = if (crc and 0x0001 != 0) (crc ushr 1) xor 0xA001 else crc ushr 1
            }
        }
        return crc and 0xFFFF
    }

    /**
     * CRC-8: polynomial 0x07, initial value 0x00, no reflection, no final XOR.
     * For example, the bytes of "123456789" give 0xF4.
     */
    fun calcCrc8(data: ByteArray): Int {
        var crc = 0
        for (b in data) {
            crc = crc xor (b.toInt() and 0xFF)
            repeat(8) {
                crc = if (crc and 0x80 != 0) ((crc shl 1) xor 0x07) and 0xFF else (crc shl 1) and 0xFF
            }
        }
        return crc
    }
}
