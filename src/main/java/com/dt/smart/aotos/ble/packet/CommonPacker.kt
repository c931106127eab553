/*
 * Packs outgoing commands and reassembles incoming frames in one of two framings, chosen by
 * VERSION. Version 0 uses a fixed 0x55 header and an inverted XOR checksum. Later versions use a
 * header derived from the MAC and a command byte offset by a random byte, and they mix three
 * CHECK_RANDOM bytes into the checksum. Bytes from unpack are queued, and a decoder thread started
 * in the constructor cuts out frames, checks them and calls the processor on that thread. Before
 * version-2 traffic, call setMac and, if needed, checkRandom; release stops the thread.
 */
package com.dt.smart.aotos.ble.packet

import android.text.TextUtils
import com.jalrofen.lib_common.ble.packet.IPack
import com.jalrofen.lib_common.ble.packet.OnPackListener
import com.jalrofen.lib_common.ble.process.IProcessor
import com.dt.smart.aotos.ble.BleLogger
import java.util.LinkedList
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.random.Random

/**
 * 通用型仪器 封包器
 */
class CommonPacker<P : IProcessor>(val processor: P) : IPack {
    var packListener: OnPackListener? = null

    //帧头、指令、长度、校验码的固定长度
    private val FIXED_LEN = 4
    /**
     * Version-2 header byte; it stays 0 until setMac computes it.
     */
    private var CMD_HEAD_MAC: Byte = 0
    private val CMD_HEAD: Byte = 0x55
    /**
     * XORed into every version-2 checksum, both when packing and when checking; indices 0 to 2 are
     * read, so any array given needs at least three bytes.
     */
    var CHECK_RANDOM: ByteArray = byteArrayOf(10, 11, 12)

    //位置
    private val CMD_POS = 1
    private val CMD_DATA_LEN = 2
    private val DATA_POS = 3

    /**
     * Any value above 0 switches pack and the decoder to version 2; the decoder reads it again on
     * every pass.
     */
    var VERSION: Int = 0
    /**
     * A null argument restores the default bytes.
     */
    fun checkRandom(random: ByteArray?) {
        CHECK_RANDOM = random ?: byteArrayOf(10, 11, 12)
    }

    /**
     * Strips colons, left-pads an odd-length string with 0, parses the hex pairs and stores the
     * inverted XOR of them: "AA:BB" gives 0xAA xor 0xBB = 0x11, which inverts to 0xEE. An empty
     * MAC leaves the header unchanged.
     */
    fun setMac(mac: String) {
        if (TextUtils.isEmpty(mac)) return
        val temp = mac.replace(":".toRegex(), "")
        val hex = if (temp.length and 1 == 1) {
            "0$temp"
        } else{
            temp
        }
        val byteArr = ByteArray(hex.length / 2)
        var index = 0
        for (i in hex.indices step 2) {
            val tar = hex.substring(i, i + 2)
            val value = tar.toInt(16)
            byteArr[index++] = value.toByte()
        }
        var tag = 0x00
        for (aByteArr in byteArr) {
            tag = tag xor (aByteArr.toInt() and 0xff)
        }
        CMD_HEAD_MAC = (tag.inv()).toByte()
    }

    private val dataFrameDecoder: DataFrameDecoder = DataFrameDecoder()

    init {
        //独立线程
        Thread(dataFrameDecoder).start()
    }

    /**
     * For command 0x01 with no data, 0x55 xor 0x01 xor 0x00 = 0x54, which inverts to 0xAB, so the
     * frame is 55 01 00 AB. Only the low 8 bits of the data length are stored.
     */
    private fun packCmd(cmd: Byte, data: ByteArray?): ByteArray {
        val dataLen = data?.size ?: 0
        val packed = ByteArray(dataLen + FIXED_LEN)
        packed[0] = CMD_HEAD
        packed[1] = cmd
        packed[2] = (dataLen and 0x00FF).toByte()
        if (data != null && data.isNotEmpty()) {
            data.copyInto(packed, 3, 0, data.size)
        }
        var sum = 0
        for (i in 0 until packed.size - 1) {
            sum = sum xor (packed[i].toInt() and 0xFF)
        }
        packed[packed.size - 1] = (sum.inv()).toByte()
        return packed
    }

    /**
     * With a fixed seed, every packer yields the same sequence of random bytes; nextInt(0, 255)
     * gives 0 to 254.
     */
    private val random = Random(255)

    private fun packCmdV2(cmd: Byte, data: ByteArray?): ByteArray {
//        A+B+C+D+E+F
//        A：1 byte，包头
//        B：1 byte，指令（减去随机数）
//        C：1 byte，数据长度，即D+E的长度总和
//        D：n byte，数据
//        E：1 byte，随机数
//        F：1 byte，校验码，将A+B+C+D+E异或CHECK_RANDOM三位后取反得到校验码
        val dataLen = data?.size ?: 0
        val packed = ByteArray(dataLen + FIXED_LEN + 1)
        val randomByte = random.nextInt(0, 255)
        packed[0] = CMD_HEAD_MAC
        // The command goes out minus the random byte, mod 256; the receiver adds back the random
        // byte it finds just before the checksum.
        packed[1] = processCmd(cmd, randomByte.toByte(), true)
        // Length counts the data plus the trailing random byte.
        packed[2] = (dataLen + 1).toByte()
        if (data != null && data.isNotEmpty()) {
            System.arraycopy(data, 0, packed, 3, data.size)
        }
        packed[packed.size - 2] = (randomByte and 0xFF).toByte()

        var sum = 0
        for (i in 0 until packed.size - 1) {
            // Signed bytes are XORed without masking; sign extension only touches bits that toByte
            // drops, so the result matches a masked XOR.
            sum = sum xor packed[i].toInt()
        }
        sum = (sum xor CHECK_RANDOM[0].toInt()) xor CHECK_RANDOM[1].toInt()
        sum = sum xor CHECK_RANDOM[2].toInt()
        packed[packed.size - 1] = (sum.inv()).toByte()

        return packed
    }

    /**
     * Changes the given array in place, restoring the command from the byte at size - 2.
     */
    private fun decodeCmd(bytes: ByteArray): ByteArray {
        bytes[1] = processCmd(bytes[1], bytes[bytes.size - 2], false)
        return bytes
    }

    private fun checkData(bytes: ByteArray): Boolean {
        return if (VERSION > 0) {
            checkDataImplV2(bytes)
        } else {
            checkDataImpl(bytes)
        }
    }

    private fun checkDataImpl(bytes: ByteArray): Boolean {
        if (bytes.size < FIXED_LEN) {
            return false
        }
        //判断包头
        if (bytes[0] != CMD_HEAD) {
            return false
        }
        val dataLen: Int = bytes[2].toInt() and 0xFF
        if (dataLen != bytes.size - FIXED_LEN) {
            return false
        }
        var sum = 0
        for (i in 0 until bytes.size - 1) {
            sum = sum xor (bytes[i].toInt() and 0xFF)
        }

        return (bytes[bytes.size - 1] == (sum.inv()).toByte())
    }

    private fun checkDataImplV2(bytes: ByteArray): Boolean {
        if (bytes.size < FIXED_LEN + 1) {
            return false
        }
        //判断包头
        if (bytes[0] != CMD_HEAD_MAC) {
            return false
        }
        val dataLen: Int = bytes[2].toInt() and 0xFF
        // Because the length field includes the random byte, a valid frame is exactly length + 4
        // bytes.
        if (dataLen != bytes.size - FIXED_LEN) {
            return false
        }
        var sum = 0
        for (i in 0 until bytes.size - 1) {
            sum = sum xor bytes[i].toInt()
        }
        sum = (sum xor CHECK_RANDOM[0].toInt()) xor CHECK_RANDOM[1].toInt()

        sum = sum xor CHECK_RANDOM[2].toInt()

        return (bytes[bytes.size - 1] == sum.inv().toByte())
    }

    override fun pack(cmd: Byte, data: ByteArray?): ByteArray {
        return if (VERSION > 0) {
            packCmdV2(cmd, data)
        } else {
            packCmd(cmd, data)
        }
    }

    override fun unpack(data: ByteArray) {
        try {
            dataFrameDecoder.receiveData(data)
        } catch (e: Exception) {
            BleLogger.bleLog("指令解析异常->${e.message}")
        }
    }

    /**
     * 各子类自行管理注册的相关资源 不要被动的依赖与JVM自动的内存管理
     */
    override fun release() {
        //停止解析线程
        dataFrameDecoder.decode = false
        // With the flag cleared, the decoder loop ends after its current poll of at most 10 ms,
        // and nothing starts the thread again.
        packListener = null
    }

    /**
     * Command 0x10 with random 0x20 encodes to 0xF0, and 0xF0 + 0x20 decodes back to 0x10.
     */
    private fun processCmd(cmd: Byte, randomByte: Byte, encode: Boolean): Byte {
        return if (encode) {
            ((cmd - randomByte) and 0xFF).toByte()
        } else {
            ((cmd + randomByte) and 0xFF).toByte()
        }
    }


    /**
     * 解析数据帧的线程管理器
     */
    inner class DataFrameDecoder : Runnable {

        /**
         * Thread-safe hand-off from unpack callers to the decoder thread, one byte per element.
         */
        private val dataBuffer = LinkedBlockingQueue<Byte>()
        /**
         * Used only by the decoder thread; holds received bytes not yet consumed as a frame.
         */
        private val byteBuffer = LinkedList<Byte>()

        @Volatile
        var decode = true

        fun receiveData(data: ByteArray) {
            data.forEach {
                dataBuffer.put(it)
            }
        }

        /**
         * Each pass moves at most one byte from the queue, waiting up to 10 ms if it is empty,
         * then tries to cut out one frame. An exception that escapes ends the thread.
         */
        override fun run() {
            BleLogger.bleLog("解析任务 开始运行")
            try {
                while (decode) {
                    //接收队列数据
                    dataBuffer.poll(10, TimeUnit.MILLISECONDS)?.let {
                        byteBuffer.add(it)
                    }

                    //解析封包
                    if (VERSION > 0) {
                        processV2()
                    } else {
                        processV1()
                    }
                }
            } catch (e: Exception) {
                // 出现异常时结束解析
            }
            BleLogger.bleLog("解析任务 停止运行")
        }

        private fun processV1(): Boolean {
            try {
                if (byteBuffer.size < 4) {
                    return false
                }
                //包头
                if (byteBuffer[0] != CMD_HEAD) {
                    byteBuffer.poll()
                    return true
                }
                val dataLen: Int = byteBuffer[2].toInt() and 0xFF

                //这里特判一下 如果数据长度超过指令最大长度，则抛弃首字节
                if (dataLen > 0x80) {
                    byteBuffer.poll()
                    return true
                }

                // Bytes are kept and the check is repeated on later passes as more arrive.
                if (dataLen > byteBuffer.size - FIXED_LEN) {
                    // 该数据帧长度还不够数据的长度 说明指令的数据还没传输完
                    return false
                }
                //切取出指令
                val frame = byteBuffer.subList(0, dataLen + FIXED_LEN).toByteArray()
                // A valid frame is removed and handed on with command, data length and data offset
                // 3. A failed check drops only the first byte, so a real header inside it can
                // still be found.
                if (checkData(frame)) {
                    byteBuffer.subList(0, frame.size).clear()
                    processor.process(
                        frame[CMD_POS],
                        frame[CMD_DATA_LEN].toInt() and 0xFF,
                        DATA_POS,
                        frame
                    )
                } else {
                    byteBuffer.poll()
                    return true
                }
                return true
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }
        }

        private fun processV2(): Unit {
            try {
                if (byteBuffer.size < FIXED_LEN + 1) {
                    return
                }
                //包头
                if (byteBuffer[0] != CMD_HEAD_MAC) {
                    byteBuffer.poll()
                    return
                }

                val dataLen: Int = byteBuffer[2].toInt() and 0xFF

                // The length field counts data plus the random byte, so the frame spans length + 4
                // bytes.
                if (dataLen > byteBuffer.size - FIXED_LEN) {
                    // 该数据帧长度还不够数据的长度 说明指令的数据还没传输完
                    return
                }
                //切取出指令
                val frame = byteBuffer.subList(0, dataLen + FIXED_LEN).toByteArray()
                if (checkDataImplV2(frame)) {
                    byteBuffer.subList(0, frame.size).clear()
                    val decodedFrame = decodeCmd(frame)
                    // Data length excludes the random byte, so a length field of 3 means 2 data
                    // bytes.
                    processor.process(
                        decodedFrame[CMD_POS],
                        (decodedFrame[CMD_DATA_LEN].toInt() and 0xFF) - 1,
                        DATA_POS,
                        decodedFrame
                    )
                } else {
                    byteBuffer.poll()
                    return
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }
}
