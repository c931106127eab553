/*
 * Extension functions that format numbers with DecimalFormat and BigDecimal, format timestamps and
 * second counts as text, and convert between bytes, ints, hex strings and ASCII strings. The h2l
 * flag chooses the byte order, with the high byte first when true and the low byte first when
 * false. Int.toByteArray and to2Byte write that layout, and toInt and to2BitInt read it back.
 * splitPacket cuts an array into fixed-size chunks and can pad the last one.
 */
package com.jalrofen.lib_common.extensions

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.ceil

/**
 * A single shared formatter that only the parameterless Long.formatDate uses.
 */
val sdf = SimpleDateFormat("yyyy.MM.dd HH:mm:ss")

/**
 * 按 pattern 格式化 Double 数字，并转回 Double
 * @receiver Double
 * @return Double
 */
fun Double.formatPatternValue(pattern: String = "0.##", roundingMode: RoundingMode = RoundingMode.HALF_UP): Double {
    // The number is formatted to text and then parsed back, so rounding happens on the text form.
    // For example, 3.14159 with "0.##" gives "3.14" and then 3.14.
    val df = DecimalFormat(pattern).apply {
        this.roundingMode = roundingMode
    }
    val format = df.format(this)
    return df.parse(format).toDouble()
}

/*****  Float  *****/

fun Float.formatPattern(pattern: String = "0.0", roundingMode: RoundingMode = RoundingMode.HALF_UP): String = DecimalFormat(pattern).apply {
    this.roundingMode = roundingMode
}.format(this)

fun Float.format(digits: Int = 1, roundingMode: RoundingMode = RoundingMode.HALF_UP): String {
    // The pattern is "0." followed by one '#' per digit, so digits = 2 gives "0.##" and 1.50
    // prints as "1.5" because trailing zeros are dropped.
    val pattern = StringBuilder("0.").apply {
        (1..digits).forEach {
            append("#")
        }
    }
    return DecimalFormat(pattern.toString()).apply {
        this.roundingMode = roundingMode
    }.format(this)
}

/*****  Double  *****/
fun Double.format(digits: Int = 1, roundingMode: RoundingMode = RoundingMode.HALF_UP): String {
    // This builds the same pattern as Float.format, so 2.345 with digits = 2 and HALF_UP prints as
    // "2.35".
    val pattern = StringBuilder("0.").apply {
        (1..digits).forEach {
            append("#")
        }
    }
    return DecimalFormat(pattern.toString()).apply {
        this.roundingMode = roundingMode
    }.format(this)
}

fun Double.formatPattern(pattern: String = "0.0", roundingMode: RoundingMode = RoundingMode.HALF_UP): String = DecimalFormat(pattern).apply {
    this.roundingMode = roundingMode
}.format(this)

// 强制 2 位小数格式
fun Double.formatPrice(): String = BigDecimal.valueOf(this).setScale(2, RoundingMode.HALF_UP).toString()

/**
 * A call to formatDate() with no arguments resolves to this overload rather than the defaulted one
 * below, because Kotlin prefers the candidate that needs no default arguments.
 */
fun Long.formatDate(): String = sdf.format(Date(this))

fun Long.formatDate(pattern: String = "yyyy-MM-dd HH:mm:ss"): String = SimpleDateFormat(pattern).format(Date(this))

// 秒数格式化 00h00min00s
fun Long.millsFormat(format: String = "%02dh%02dmin%02ds"): String {
    // The receiver is read as seconds, and hours do not wrap at 24. For example, 3725 gives h = 1,
    // m = 2, s = 5 and prints "01h02min05s".
    val s = this % 60
    val m = this / 60 % 60
    val h = this / 3600
    return String.format(format, h, m, s)
}

// 高位在前

inline fun ByteArray.to2BitInt(from: Int = 0, h2l: Boolean = true): Int {
    if (this.size < 2) throw IllegalArgumentException("illegalArgument size=${this.size} , size must >=2 then invoke function")
    if (from >= this.size) throw IndexOutOfBoundsException("indexOutOfBound from = $from ,size = ${this.size} ")
    // Masking with 0xff stops sign extension. With h2l true, [0x12, 0x34] gives 0x1234 = 4660, and
    // with h2l false it gives 0x3412.
    return if (h2l) ((this[from].toInt() and 0xff) shl 8) + (this[from + 1].toInt() and 0xff)
    else (this[from].toInt() and 0xff) + ((this[from + 1].toInt() and 0xff) shl 8)
}

inline fun ByteArray.toInt(range: IntRange = 0..4, h2l: Boolean = true): Int {
    if (range.last - range.first != 4) throw IllegalArgumentException("illegalArgument intRange length must >=4 then invoke function")
    // copyOfRange excludes range.last, so the default 0..4 copies indices 0 to 3, which is exactly
    // four bytes.
    val intBytes = copyOfRange(range.first, range.last)
    if (intBytes.size < 4) throw IllegalArgumentException("illegalArgument size=${intBytes.size} , size must >=4 then invoke function")
    if (intBytes.size <= 0) throw IndexOutOfBoundsException("indexOutOfBound from = 0 ,size = ${intBytes.size} ")
    return if (h2l) ((intBytes[0].toInt() and 0xff) shl 24) + ((intBytes[1].toInt() and 0xff) shl 16) + ((intBytes[2].toInt() and 0xff) shl 8) + (intBytes[3].toInt() and 0xff)
    else ((intBytes[0].toInt() and 0xff) + ((intBytes[1].toInt() and 0xff) shl 8) + ((intBytes[2].toInt() and 0xff) shl 16) + ((intBytes[3].toInt() and 0xff) shl 24))
}

// 高位在前
inline fun ByteArray.toInt(from: Int = 0, h2l: Boolean = true): Int {
    if (this.size < 4) throw IllegalArgumentException("illegalArgument size=${this.size} , size must >=4 then invoke function")
    if (from >= this.size) throw IndexOutOfBoundsException("indexOutOfBound from = $from ,size = ${this.size} ")
    // With h2l true, [0x12, 0x34, 0x56, 0x78] starting at from gives 0x12345678, which is the
    // inverse of Int.toByteArray(true).
    return if (h2l) ((this[from].toInt() and 0xff) shl 24) + ((this[from + 1].toInt() and 0xff) shl 16) + ((this[from + 2].toInt() and 0xff) shl 8) + (this[from + 3].toInt() and 0xff)
    else ((this[from].toInt() and 0xff) + ((this[from + 1].toInt() and 0xff) shl 8) + ((this[from + 2].toInt() and 0xff) shl 16) + ((this[from + 3].toInt() and 0xff) shl 24))
}

/**
 * This reads a big-endian pair without bounds checks, so [0x01, 0x02] at 0 gives 258.
 */
fun ByteArray.byte2ToInt(start: Int): Int = ((this[start].toInt() and 0xFF) shl 8) or
        (this[start + 1].toInt() and 0xFF)

/**
 * Only the low 8 bits are kept, so "FF" becomes 255 and then -1 as a Byte.
 */
fun String.hex2Byte(): Byte = this.toInt(16).toByte()

/**
 * Negative bytes print as their unsigned value, so -1 becomes "FF".
 */
fun Byte.toHex(): String = "%02X".format(this)

fun ByteArray.toHexString(): String =
    buildString(this.size / 2) {
        this@toHexString.forEach { byte ->
            append("%02X".format(byte))
        }
    }


fun String.hexToByteArray(): ByteArray {
    // Odd-length input gets a leading zero, so "ABC" becomes "0ABC" and then [0x0A, 0xBC].
    val hexStr = if (length % 2 == 1) "0$this" else this
    return ByteArray(hexStr.length / 2).apply {
        (0 until hexStr.length / 2).forEach {
            this[it] = hexStr.substring(2 * it, 2 * it + 2).toInt(16).toByte()
        }
    }
}

/**
 * Each character keeps only the low 8 bits of its code.
 */
fun String.asciiByteArray(): ByteArray = ByteArray(length) {
    get(it).toByte()
}


fun ByteArray.fromAsciiByteArray(): String =
    buildString {
        this@fromAsciiByteArray.forEach {
            // Bytes 0x80 to 0xFF sign-extend, so they become characters U+FF80 to U+FFFF rather
            // than Latin-1.
            append(it.toInt().toChar())
        }
    }

inline fun ByteArray.splitPacket(
    num: Int = 128,
    fillNoFull: Boolean = true,
    fillByte: Byte = 0xFF.toByte()
): List<ByteArray> {
    val byteList = this.toMutableList()
    logd("数据包长度" + byteList.size)
    // The count comes from the unpadded size. For 300 bytes and num = 128, the count is ceil(2.34)
    // = 3, and padding adds 84 bytes to reach 384. An empty array yields an empty list.
    val packetCount = ceil(byteList.size / (num * 1.0)).toInt()
    logd("预计分包数" + packetCount)
    if (fillNoFull) {
        if (byteList.size % num != 0) {
            // 补齐字节数
            val completion = num - byteList.size % num
            logd("补齐字节数" + completion)
            (1..completion).forEach { _ ->
                byteList.add(fillByte)
            }
        }
    }
    logd("最终分包数" + packetCount)
    return (0 until packetCount).map { index ->
        val size = if (index == packetCount - 1 && !fillNoFull)
            // Without padding, the last chunk holds only the remainder, which is 300 - 256 = 44
            // bytes in the example above.
            byteList.size - index * num else num
        byteList.subList(index * num, index * num + size).toByteArray()
    }
}

/**
 * This keeps the low 8 bits, so 300 (0x12C) becomes 0x2C.
 */
inline fun Int.byte_() = this.and(0xff).toByte()

fun byte2ToInt(high: Byte, low: Byte) = ((high.toInt() and 0xff) shl 8) or (low.toInt() and 0xff)

/**
 * For example, 0x80 at position 7 gives 1, and at any lower position it gives 0.
 */
fun Byte.getBit(bitPosition: Int) = ((toInt() and 0xff) shr bitPosition and 0x01)

fun Byte.int_() = toInt().and(0xff)

/**
 * 将 byte 的指定位设为 1 或 0
 */
inline fun Byte.setBit(bitPosition: Int, dest: Boolean = true) =
    if (dest) toInt().or((0x01 shl bitPosition)).byte_() else toInt().and((0x01 shl bitPosition).inv()).byte_()


/**
 * This gives two bytes with the high byte first and drops everything above 16 bits, so 0x12345
 * becomes [0x23, 0x45].
 */
fun Int.to2Byte() = byteArrayOf((this.shr(8) and 0xff).byte_(), byte_())

/**
 * With h2l true, 0x12345678 becomes [0x12, 0x34, 0x56, 0x78]. Although shr is arithmetic, byte_
 * masks each byte to 8 bits.
 */
inline fun Int.toByteArray(h2l: Boolean = true): ByteArray = ByteArray(4).let {
    if (h2l) {
        it[3] = byte_()
        it[2] = shr(Byte.SIZE_BITS).byte_()
        it[1] = shr(16).byte_()
        it[0] = shr(24).byte_()
    } else {
        it[0] = byte_()
        it[1] = shr(Byte.SIZE_BITS).byte_()
        it[2] = shr(16).byte_()
        it[3] = shr(24).byte_()
    }
    it
}
