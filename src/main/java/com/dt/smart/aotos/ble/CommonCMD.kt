/*
 * Single-byte BLE command codes, each named by its hexadecimal value.
 */
package com.dt.smart.aotos.ble

object CommonCMD {

    /**
     * Every value here is below 0x80, so each Byte stays positive when compared or widened.
     */
    const val CMD_BLE_02=0x02.toByte()
    const val CMD_BLE_03=0x03.toByte()
    const val CMD_BLE_04=0x04.toByte()
    const val CMD_BLE_05=0x05.toByte()
    const val CMD_BLE_06=0x06.toByte()
    const val CMD_BLE_07=0x07.toByte()
    const val CMD_BLE_08=0x08.toByte()
    const val CMD_BLE_09=0x09.toByte()
    const val CMD_BLE_0A=0x0A.toByte()
    const val CMD_BLE_0B=0x0B.toByte()
    const val CMD_BLE_0C=0x0C.toByte()
    const val CMD_BLE_0D=0x0D.toByte()

    const val CMD_BLE_20 = 0x20.toByte()
    const val CMD_BLE_21 = 0x21.toByte()
    const val CMD_BLE_22 = 0x22.toByte()
    const val CMD_BLE_23 = 0x23.toByte()
    const val CMD_BLE_24 = 0x24.toByte()
    const val CMD_BLE_25 = 0x25.toByte()
    const val CMD_BLE_26 = 0x26.toByte()
    const val CMD_BLE_27 = 0x27.toByte()

    /**
     * These are written in decimal but match their hex names: 50 is 0x32 and 56 is 0x38.
     */
    const val CMD_BLE_32 = 50.toByte()
    const val CMD_BLE_33 = 51.toByte()
    const val CMD_BLE_34 = 52.toByte()
    const val CMD_BLE_35 = 53.toByte()
    const val CMD_BLE_37 = 55.toByte()
    const val CMD_BLE_38 = 56.toByte()

    /**
     * 98 through 101 are 0x62 through 0x65.
     */
    const val CMD_BLE_62=98.toByte()
    const val CMD_BLE_63=99.toByte()
    const val CMD_BLE_64=100.toByte()
    const val CMD_BLE_65=101.toByte()

    /**
     * 112 through 115 are 0x70 through 0x73, and each one fits in one unsigned or signed byte.
     */
    const val CMD_BLE_70=112.toByte()
    const val CMD_BLE_71=113.toByte()
    const val CMD_BLE_72=114.toByte()
    const val CMD_BLE_73=115.toByte()


}
