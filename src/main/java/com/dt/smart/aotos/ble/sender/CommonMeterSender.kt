/*
 * Builds the payload for each command of a BLE meter protocol and passes it, with its numeric
 * command code, to the injected ISender, which does the actual sending. The only shared state is
 * the lazily loaded authentication dictionary and the public VERSION field, which sendAuth reads
 * to choose between two authentication layouts. Multi-byte integers in the upgrade commands are
 * written big-endian. All other senders are independent one-shot calls with fixed or small
 * payloads.
 */
package com.dt.smart.aotos.ble.sender

import com.jalrofen.lib_common.ble.sender.ISender
import com.jalrofen.lib_common.extensions.logd
import com.jalrofen.lib_common.util.FileIoUtil
import com.dt.smart.aotos.App
import com.dt.smart.aotos.R
import com.dt.smart.aotos.ble.DeviceType
import java.security.SecureRandom
import java.util.Calendar
import java.util.Locale
import kotlin.math.abs

class CommonMeterSender(private val sender: ISender) {

    /**
     * Loaded from the raw resource on first use and split on single spaces; each token is parsed
     * as hex at packing time, and its position in the list is what goes on the wire beside it.
     */
    private val authDictArray: List<String> by lazy { readAuth(R.raw.authentication) }

    var VERSION: Int = 0

    private fun readAuth(id: Int): List<String> {
        return App.appCxt.resources.openRawResource(id).use {
            FileIoUtil.readInputStream(it)
        }.split(" ")
    }

    /**
     * 随机生成"认证码"
     */
    private fun packAuthCmd(): ByteArray {
        // Fills three (index, value) pairs with random dictionary picks; for example, index 5
        // holding token "3A" yields bytes 0x05, 0x3A. The index is stored as its low byte only.
        val bytes = ByteArray(6)
        val authDictArray = authDictArray
        val random = SecureRandom()
        for (i in 0 until 3) {
            val j = i * 2
            val index = random.nextInt(authDictArray.size)
            bytes[j] = (index and 0xff).toByte()
            bytes[j + 1] = authDictArray[index].toInt(16).toByte()
        }

        return bytes
    }

    /**
     * 随机生成"认证码"(新蓝牙模块)
     */
    private fun packAuthCmdV2(authIndex: Int): ByteArray {
        // Same three random pairs as packAuthCmd, shifted one byte right so that byte 0 carries
        // the caller's authIndex, giving seven bytes.
        val bytes = ByteArray(7)
        bytes[0] = (authIndex and 0xff).toByte()

        val authDictArray = authDictArray
        val random = SecureRandom()
        for (i in 0 until 3) {
            val j = i * 2 + 1
            val index = random.nextInt(authDictArray.size)
            bytes[j] = (index and 0xff).toByte()
            bytes[j + 1] = authDictArray[index].toInt(16).toByte()
        }

        return bytes
    }

    /**
     * 0x000c 版本确定
     */
    fun sendCheckVersion() {
        sender.sendData(0x000c, null)
    }

    /**
     * 0x0002 发送认证包
     */
    fun sendAuth(authIndex: Int) {
        // Zero or a negative VERSION selects the six-byte layout without authIndex, so authIndex
        // is ignored in that case.
        if (VERSION > 0) {
            sender.sendData(0x0002, packAuthCmdV2(authIndex))
        } else {
            sender.sendData(0x0002, packAuthCmd())
        }
    }

    /**
     * 0x0004 发送请求：
     */
    fun sendFirmwareVersion() {
        sender.sendData(0x0004)
    }

    /**
     * 0x0006 时钟对时指令
     */
    fun sendTimingSync() {
        val data = arrayListOf<Byte>()
        val calendar = Calendar.getInstance(Locale.getDefault())
        // 时区，东八区:0x08
        val timezone = calendar.get(Calendar.ZONE_OFFSET) / 60 / 60 / 1000
        // A negative offset is sent as its absolute value's decimal digits read as hex, so -5
        // becomes 0x05 and -10 becomes 0x10; positive offsets are sent as is.
        data.add((if (timezone < 0) "${abs(timezone)}".toInt(16) else timezone).toByte())
        // 表示年份 (年份-2000)
        data.add((calendar.get(Calendar.YEAR) % 2000).toByte())
        // 月
        data.add((calendar.get(Calendar.MONTH) + 1).toByte())
        // 日
        data.add(calendar.get(Calendar.DAY_OF_MONTH).toByte())
        // 时
        data.add(calendar.get(Calendar.HOUR_OF_DAY).toByte())
        // 分
        data.add(calendar.get(Calendar.MINUTE).toByte())
        // 秒
        data.add(calendar.get(Calendar.SECOND).toByte())
        sender.sendData(0x0006, data.toByteArray())
    }

    /**
     * 0x0009 “故障上报”响应
     */
    fun sendErrorReportReceive() {
        sender.sendData(0x0009)
    }

    /**
     * 0x000b 充电信息上报“响应
     */
    fun sendChargeReportReceive() {
        sender.sendData(0x000b)
    }

    /**
     * 0x0020 发送进入升级模式指令
     */
    fun sendUpgradeReset() {
        sender.sendData(0x0020)
    }

    /**
     * 0x0022 升级请求
     */
    fun sendUpgradeRequest(deviceType: DeviceType, crc: Int, fileSize: Int) {
        logd("发送升级请求指令")
        // 设备类型16进制
        val data = arrayListOf<Byte>()
        // Layout: one type byte, then the CRC's low byte (left out for BATTERY), then the
        // four-byte big-endian size; a size of 70000 (0x00011170) is sent as 00 01 11 70.
        data.add((deviceType.type and 0xff).toByte())
        // todo 电池的cmd评估目前不一样
        if (deviceType == DeviceType.BATTERY) {
            // Adds nothing, so battery requests are one byte shorter than for other devices.
            data.addAll(byteArrayOf().toList())
        } else {
            // CRC16校验码
            data.add((crc and 0xff).toByte())
        }
        // 升级包大小
        val fileSizeArray = ByteArray(4)
        fileSizeArray[3] = (fileSize and 0xff).toByte()
        fileSizeArray[2] = ((fileSize shr 8) and 0xff).toByte()
        fileSizeArray[1] = ((fileSize shr 16) and 0xff).toByte()
        fileSizeArray[0] = ((fileSize shr 24) and 0xff).toByte()
        data.addAll(fileSizeArray.toList())
        sender.sendData(0x0022, data.toByteArray())
    }

    /**
     * 0x0024 升级文件包
     */
    fun sendUpgradePack(deviceType: Int, packIndex: Int, packData: ByteArray) {
        // Payload is the type byte, the four-byte big-endian pack index (258 becomes 00 00 01 02),
        // then the chunk bytes unchanged.
        val packIndexBuf = ByteArray(4)
        packIndexBuf[3] = (packIndex and 0xff).toByte()
        packIndexBuf[2] = ((packIndex shr 8) and 0xff).toByte()
        packIndexBuf[1] = ((packIndex shr 16) and 0xff).toByte()
        packIndexBuf[0] = ((packIndex shr 24) and 0xff).toByte()
        val data = arrayOf(deviceType.toByte(), *packIndexBuf.toTypedArray(), *packData.toTypedArray())
                .toByteArray()
        sender.sendData(0x0024, data)
    }

    /**
     * 0x0026 发送升级完成
     */
    fun sendUpgradeDone(deviceType: Int) {
        sender.sendData(0x0026, byteArrayOf(deviceType.toByte()))
    }

    /**
     * 0x0032 控制指令
     */
    fun sendControl(item: Int, value: Int) {
        // Sends exactly two bytes, the low byte of item followed by the low byte of value.
        val data = arrayOf(item.toByte(), *byteArrayOf(value.toByte()).toTypedArray()).toByteArray()
        sender.sendData(0x0032, data)
    }

    /**
     * Sends a caller-built control payload unchanged, for commands that do not fit the two-byte
     * form.
     */
    fun sendControl(data: ByteArray) {
        sender.sendData(0x0032, data)
    }

    /**
     * 0x0034 发送进行自检指令
     */
    fun sendSelfCheck() {
        sender.sendData(0x0034)
    }

    /**
     * 0x0037 发送参数组
     */
    fun sendParamsGroup(group: Int) {
        val data = arrayOf(group.toByte()).toByteArray()
        sender.sendData(0x0037, data)
    }

    /**
     * 0x0063 同步历史记录(响应)
     */
    fun sendRequestSyncHistoryReceive() {
        sender.sendData(0x0063)
    }

    /**
     * 0x0065 史数据上报(响应)
     */
    fun sendSyncHistoryReportReceive() {
        sender.sendData(0x0065)
    }

    /**
     * 0x0070 发送 rssi 到车上
     */
    fun sendNearUnlockRssi(type: Int, rssi: Int) {
        // Only the low byte of each value is kept, so an rssi of -60 is sent as 0xC4.
        val data = byteArrayOf((type and 0xff).toByte(), (rssi and 0xff).toByte())
        sender.sendData(0x0070, data)
    }

    /**
     * 0x0072 发送pin码
     */
    fun sendBlePairPin(pin: ByteArray) {
        sender.sendData(0x0072, pin)
    }

}
