/*
 * Checks rules below the screens, with no server or meter. These are the byte layout
 * CommonMeterSender gives control and firmware frames, CrcUtil's CRC-8 and CRC-16 results, and how
 * SpeedDialog bounds each gear's speed wheel. The sender writes into an ISender that records each
 * sendData call in frames, which the first test compares as a whole.
 */
package com.dt.smart.aotos.ui.device

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.dt.smart.aotos.R
import com.dt.smart.aotos.turn
import com.dt.smart.aotos.ble.DeviceType
import com.dt.smart.aotos.ble.sender.CommonMeterSender
import com.dt.smart.aotos.ui.OptItem
import com.dt.smart.aotos.utils.CrcUtil
import com.dt.smart.aotos.widget.dialog.SpeedDialog
import com.jalrofen.lib_common.ble.sender.ISender
import com.jalrofen.lib_common.widget.wheel.RecyclerWheelPicker
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The rules the bike's settings and firmware jobs rest on: frames, CRC, speed-limit ranges. */
@RunWith(RobolectricTestRunner::class)
class DeviceRulesTest {

    /** The frames a sender hands to the link, as "cmd: bytes". */
    private val frames = mutableListOf<Pair<Int, List<Int>>>()
    /**
     * Each byte is masked with 0xFF so the list holds 0 to 255: 1000's low byte, -24 as a Kotlin
     * Byte, is kept as 0xE8. Null data is kept as an empty list, and raw sends are not recorded.
     */
    private val sender = CommonMeterSender(object : ISender {
        override fun sendData(cmd: Byte, data: ByteArray?) {
            frames += cmd.toInt() to (data ?: ByteArray(0)).map { it.toInt() and 0xFF }
        }

        override fun sendRawData(data: ByteArray) {}
    })

    @Test
    fun speedLimitAndFirmwareFramesKeepTheirLayout() {
        // Traced: control bytes pass through under 0x32. An upgrade request under 0x22 is the part
        // (0 for METER, 2 for BATTERY), then for the meter 0xA3, the low byte of 0x1A3, then 1000
        // as four bytes 0,0,3,0xE8. A pack under 0x24 is 1, then 300 as 0,0,1,0x2C, then its data.
        sender.sendControl(byteArrayOf(3, 2, 14))
        sender.sendUpgradeRequest(DeviceType.METER, 0x1A3, 1000)
        sender.sendUpgradeRequest(DeviceType.BATTERY, 0xBEEF, 1000) // the battery's request has no CRC byte
        sender.sendUpgradePack(1, 300, byteArrayOf(9, 8))
        assertEquals(listOf(
            0x32 to listOf(3, 2, 14),
            0x22 to listOf(0, 0xA3, 0, 0, 3, 0xE8), 0x22 to listOf(2, 0, 0, 3, 0xE8),
            0x24 to listOf(1, 0, 0, 1, 0x2C, 9, 8)), frames)
    }

    @Test
    fun firmwareChecksumsMatchTheirCheckValues() {
        val check = "123456789".toByteArray()
        assertEquals(0xF4, CrcUtil.calcCrc8(check))
        assertEquals(0x4B37, CrcUtil.calCrc16(check))
        // An empty array must give a CRC-8 of 0.
        assertEquals(0, CrcUtil.calcCrc8(ByteArray(0)))
    }

    @Test
    fun speedLimitWheelsKeepEachGearInItsRange() {
        // Built through setup so it can host the dialog's fragment.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var chosen: List<Int>? = null
        val dialog = SpeedDialog(2, 5, 20, 30, 14, 25).apply { onSpeedSelect = { a, b, c -> chosen = listOf(a, b, c) } }
        dialog.show(host.supportFragmentManager, "speed")
        // show commits the fragment asynchronously; idling the main looper creates its view before
        // requireView is called.
        shadowOf(Looper.getMainLooper()).idle()
        @Suppress("UNCHECKED_CAST")
        fun wheel(id: Int) = dialog.requireView().findViewById<RecyclerWheelPicker<OptItem>>(id)
        val speed = wheel(R.id.speed)
        fun range() = speed.adapter!!.let { a -> (0 until a.wheelItemCount).map { a.getWheelItemData(it).opt } }
        assertEquals((7..14).toList(), range()) // M: 7 to the model's minimum - 1
        assertEquals(14, speed.selected.opt) // 20 km/h kept inside M's range

        // Changing gear rebuilds the speed wheel's range and clamps the shown value into it.
        turn(wheel(R.id.gears), 1) // from M to H
        assertEquals((16..25).toList(), range())
        assertEquals(25, speed.selected.opt) // 30 km/h kept inside H's range
        // Five steps down from 25 gives 20, the last of the three values the callback reports.
        turn(speed, -5)
        dialog.requireView().findViewById<View>(R.id.confirm).performClick()
        assertEquals(listOf(5, 14, 20), chosen)
    }
}
