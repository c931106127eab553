/*
 * Checks the meter protocol through the app's own CommonPacker, CommonMeterProcessor and
 * CommonMeterSender: frames from pack and from the sender are compared with hand-built bytes, and
 * notifications fed to unpack are decoded by the processor, whose listener appends each callback
 * to a shared event list. The feed helper drives that path and empties the list afterwards, so
 * each assertion sees only the events of its own notifications. JUnit makes a new instance per
 * test, so the mac and VERSION set in one test never reach the packer of another.
 */
package com.dt.smart.aotos.ble

import com.dt.smart.aotos.ble.packet.CommonPacker
import com.dt.smart.aotos.ble.process.CommonMeterProcessor
import com.dt.smart.aotos.ble.sender.CommonMeterSender
import com.jalrofen.lib_common.ble.sender.ISender
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The meter protocol's rules (notes/jobs.md section 8) through the app's own packer, processor and sender. */
@RunWith(RobolectricTestRunner::class)
class BleProtocolTest {

    /**
     * feed reads this list while the processor's callbacks may still be adding to it, so it must
     * tolerate concurrent writes.
     */
    private val events = java.util.concurrent.CopyOnWriteArrayList<Any>()
    private val packer = CommonPacker(CommonMeterProcessor(object : CommonMeterProcessor.DefaultProcessListener() {
        override fun onParamsGroup(params: HashMap<PARAMS, Any>) { events.add(params) }
        override fun onChargeReport(charging: Boolean) { events.add("charge $charging") }
        override fun onTimingResult(success: Boolean) { events.add("timing $success") }
        override fun onProtocolVersion(version: Int) { events.add("version $version") }
    }))

    /**
     * Builds a V1 frame: 0x55, the command, the data length, the data, then the inverted XOR of
     * every earlier byte; for v1(0x0C), 0x55 xor 0x0C = 0x59, inverted 0xA6, the frame expected
     * below.
     */
    private fun v1(cmd: Int, vararg data: Int): ByteArray {
        val f = byteArrayOf(0x55, cmd.toByte(), data.size.toByte()) + data.map { it.toByte() }
        return f + f.fold(0) { x, b -> x xor (b.toInt() and 0xFF) }.inv().toByte()
    }

    /** Feeds the notifications and waits for n decoded callbacks. */
    private fun feed(n: Int, vararg notifications: ByteArray): List<Any> {
        notifications.forEach { packer.unpack(it) }
        val until = System.currentTimeMillis() + 3000
        // Waits for n callbacks or 3 s, whichever comes first; a test expecting none therefore
        // waits the full 3 s.
        while (events.size < n && System.currentTimeMillis() < until) Thread.sleep(10)
        // The extra pause lets any surplus callback arrive, so an unexpected extra event fails the
        // equality check.
        Thread.sleep(100)
        return events.toList().also { events.clear() }
    }

    @Test
    fun v1FramesChecksumResyncAndSplitNotifications() {
        assertArrayEquals(v1(0x37, 1), packer.pack(0x37, byteArrayOf(1)))
        assertArrayEquals(byteArrayOf(0x55, 0x0C, 0, 0xA6.toByte()), packer.pack(0x0C, null))
        assertEquals(listOf("version 1"), feed(1, v1(0x0D, 0, 1)))
        // a frame with a bad checksum is dropped byte by byte; the short frames behind it still come through
        val bad = v1(0x38, 3, 15, 20, 25).also { it[it.size - 1] = (it.last() + 1).toByte() }
        // Only the bad frame's last byte is changed, so its checksum fails while the two frames
        // behind it stay intact.
        assertEquals(listOf("charge true", "timing true"), feed(2, bad + v1(0x0A, 1) + v1(0x07, 0)))
        // A stray leading byte is skipped before the frame that follows.
        assertEquals(listOf("timing true"), feed(1, byteArrayOf(0x13), v1(0x07, 0)))
        // group 1 (38 bytes) split into notifications of at most 20 bytes
        val g1 = v1(0x38, 1, 0, 0, 0x30, 0x39, 0, 0, 0x0E, 0x10, 0, 0, 0, 5, 0, 0, 0, 60, 0, 200, 0, 150, 86,
            1, 0xA4, 0, 0, 0, 250, 1, 0x8C, 0, 0, 0, 55)
        // 3 header bytes, 34 data bytes and the checksum make 38; the two notifications are 20 and
        // 18 bytes.
        val params = feed(1, g1.copyOf(20), g1.copyOfRange(20, g1.size)).single() as Map<*, *>
        // Multi-byte values are big-endian: 0x30,0x39 gives 12345, 0x0E,0x10 gives 3600, 1,0xA4
        // gives 420, 1,0x8C gives 396.
        assertEquals(12345, params[PARAMS.TOTAL_RIDE_DISTANCE])
        assertEquals(3600, params[PARAMS.TOTAL_RIDE_TIME])
        assertEquals(86, params[PARAMS.BATTERY_PERCENT])
        assertEquals(420, params[PARAMS.REMAIN_DISTANCE])
        assertEquals(396, params[PARAMS.VOLTAGE_VALUE])
        assertEquals(55, params[PARAMS.REALTIME_SPEED])
    }

    @Test
    fun v2FramesUseTheMacHeaderTheRandomAndTheCheckKey() {
        packer.setMac("AA:BB:CC:DD:EE:FF")
        // VERSION 1 switches the packer to the 0xEE frames checked next.
        packer.VERSION = 1
        val f = packer.pack(0x0C, null)
        assertEquals(0xEE.toByte(), f[0])
        assertEquals(1, f[2].toInt())
        // The command is carried as two bytes whose sum, modulo 256, is the command.
        assertEquals(0x0C, (f[1] + f[3]) and 0xFF)
        // The checksum is the inverted XOR of the first four bytes, seeded with 0x0A xor 0x0B xor
        // 0x0C instead of zero.
        assertEquals(f.copyOf(4).fold(0x0A xor 0x0B xor 0x0C) { x, b -> x xor (b.toInt() and 0xFF) }.inv().toByte(), f[4])
        val limits = byteArrayOf(0xEE.toByte(), 0xB8.toByte(), 5, 3, 6, 15, 25, 0x80.toByte(), 0x32)
        assertEquals(mapOf(PARAMS.LIMIT_SPEED_1 to 6, PARAMS.LIMIT_SPEED_2 to 15, PARAMS.LIMIT_SPEED_3 to 25),
            feed(1, limits).single())
        packer.checkRandom(byteArrayOf(1, 2, 3)) // after the key swap a frame checked with the old key is dropped
        assertEquals(listOf<Any>(), feed(1, limits))
    }

    @Test
    fun parameterGroupsTwoAndFour() {
        val g2 = feed(1, v1(0x38, 2, 1, 3, 1, 2, 0, 80, 0, 1, 2, 1, 0, 5, 2)).single() as Map<*, *>
        // Group 2's thirteen data bytes come out in order as these parameters.
        assertEquals(listOf(1, 3, 1, 2, 0, 80, 0, 1, 2, 1, 0, 5, 2), listOf(PARAMS.HEAD_LAMP, PARAMS.AUTO_POWER_OFF_TIME,
            PARAMS.UNIT, PARAMS.GEAR, PARAMS.LOCK, PARAMS.BACKGROUND_LIGHT, PARAMS.BOOT_MODE, PARAMS.CRUISE_MODE,
            PARAMS.ENERGY_RECOVERY, PARAMS.MOOD_LIGHT, PARAMS.AUTO_LOCK_OF_POWER_OFF, PARAMS.LIGHT_COLOR,
            PARAMS.LIGHT_MODE).map { g2[it] })
        // cruise at 40, 30 or 20 km/h (1 to 3) is on, 0 is off
        assertEquals(listOf(false, true, true, true), (0..3).map { MeterParams().apply { put(PARAMS.CRUISE_MODE, it) }.getCruiseMode() })
        // Here 0x21,0x98 is 8600, 0x07,0xE7 with 5 and 20 is 2023/05/20, 0,1,0xE2,0x40 is 123456
        // and 0,0,0x1C,0x20 is 7200.
        val g4 = intArrayOf(4, 0x21, 0x98, 12, 0x07, 0xE7, 5, 20, 0x28, 0xA0, 0, 1, 0xE2, 0x40, 0, 42, 0, 0, 0x0E, 0x10,
            0, 0, 0x1C, 0x20, 0, 1)
        // The extra byte 75 is read as a temperature of 25.
        val full = feed(1, v1(0x38, *g4, 75)).single() as Map<*, *>
        assertEquals(8600, full[PARAMS.BATTERY_REMAIN_CAPACITY])
        assertEquals("2023/05/20", full[PARAMS.BATTERY_PRODUCED_DATE])
        assertEquals(123456, full[PARAMS.BATTERY_DISCHARGE_ENERGY])
        assertEquals(42, full[PARAMS.BATTERY_CYCLE_INDEX])
        assertEquals(7200, full[PARAMS.BATTERY_EXTREME_STORAGE_TIME])
        assertEquals(1, full[PARAMS.BATTERY_OVER_DISCHARGE_COUNT])
        assertEquals(25, full[PARAMS.BATTERY_TEMPERATURE])
        // without the temperature byte (26 bytes) no temperature is read from the checksum
        assertFalse((feed(1, v1(0x38, *g4)).single() as Map<*, *>).containsKey(PARAMS.BATTERY_TEMPERATURE))
    }

    @Test
    fun controlsCarryTheirValueAndAuthPairsComeFromTheDictionary() {
        val sent = mutableListOf<Pair<Byte, ByteArray?>>()
        val sender = CommonMeterSender(object : ISender {
            override fun sendData(cmd: Byte, data: ByteArray?) { sent.add(cmd to data) }
            override fun sendRawData(data: ByteArray) {}
        })
        // A control goes out as command 0x32 with its item and value as the data.
        sender.sendControl(5, 3)
        assertEquals(0x32.toByte(), sent[0].first)
        assertArrayEquals(byteArrayOf(5, 3), sent[0].second)
        val dict = File("src/main/res/raw/authentication.txt").readText().trim().split(" ")
        sender.sendAuth(1)
        sender.VERSION = 1
        sender.sendAuth(2)
        val (v1Auth, v2Auth) = sent[1].second!! to sent[2].second!!
        assertEquals(6, v1Auth.size)
        assertEquals(2, v2Auth[0].toInt())
        // Each auth pair is an index byte followed by the dictionary word at that index read as
        // hex; the V2 answer has one leading byte before its three pairs.
        for (pairs in listOf(v1Auth, v2Auth.copyOfRange(1, 7))) for (i in 0 until 3) {
            assertEquals(dict[pairs[2 * i].toInt() and 0xFF].toInt(16).toByte(), pairs[2 * i + 1])
        }
    }
}
