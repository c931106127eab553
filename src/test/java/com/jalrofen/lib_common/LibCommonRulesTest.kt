/*
 * Unit tests for the common library under Robolectric. They cover number, byte and JSON
 * extensions, text spans and the clipboard, the BLE connector against a registered peripheral, the
 * flow helpers, the binding list adapter, and a binding fragment with no layout. Work that posts
 * back is run on the main looper: idle runs 100 ms of queued tasks and idleUntil polls a
 * condition. Each step that posts is followed by one of them before its effect is asserted.
 */
package com.jalrofen.lib_common

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.clj.fastble.peripheral.Peripheral
import com.clj.fastble.peripheral.Peripherals
import com.dt.smart.aotos.ui.base.BaseFragment
import com.jalrofen.lib_common.base.UiState
import com.jalrofen.lib_common.ble.BleConnector
import com.jalrofen.lib_common.ble.connect.BleConfig
import com.jalrofen.lib_common.ble.connect.BleNotify
import com.jalrofen.lib_common.ble.connect.OnBleWriteListener
import com.jalrofen.lib_common.ble.packet.IPack
import com.jalrofen.lib_common.extensions.copyToClipboard
import com.jalrofen.lib_common.extensions.foregroundColor
import com.jalrofen.lib_common.extensions.format
import com.jalrofen.lib_common.extensions.formatPatternValue
import com.jalrofen.lib_common.extensions.fromJson
import com.jalrofen.lib_common.extensions.fromJson2
import com.jalrofen.lib_common.extensions.hexToByteArray
import com.jalrofen.lib_common.extensions.interval
import com.jalrofen.lib_common.extensions.millsFormat
import com.jalrofen.lib_common.extensions.requestFlow
import com.jalrofen.lib_common.extensions.splitPacket
import com.jalrofen.lib_common.extensions.toHexString
import com.jalrofen.lib_common.extensions.toInt
import com.jalrofen.lib_common.extensions.toJson
import com.jalrofen.lib_common.net.exception.ApiException
import com.jalrofen.lib_common.widget.adapter.BindRvAdapter
import java.time.Duration
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LibCommonRulesTest {

    /**
     * Runs the main-looper tasks due within the next 100 ms of the looper's clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /** Work done on other threads posts back to the main looper: run it until [done] holds. */
    private fun idleUntil(done: () -> Boolean) {
        // Up to 200 rounds of 10 ms, about 2 s. On timeout it returns quietly and leaves the
        // assertions after it to fail.
        repeat(200) {
            if (done()) return
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun numbersDatesAndBytesFormat() {
        assertEquals(3.14, 3.14159.formatPatternValue(), 0.0)
        val locale = Locale.getDefault()
        try { // a phone set to a language that writes "3,14"
            Locale.setDefault(Locale.GERMANY)
            assertEquals(3.14, 3.14159.formatPatternValue(), 0.0)
        } finally {
            Locale.setDefault(locale)
        }
        // Rounds to one decimal: 2.46 gives 2.5, and 2.96 gives 3 with no trailing .0.
        assertEquals("2.5", 2.46f.format())
        assertEquals("3", 2.96.format())
        // 3725 is 3600 + 120 + 5, so the value is taken as seconds, with two-digit fields.
        assertEquals("01h02min05s", 3725L.millsFormat())
        assertEquals("0A0BFF", "0a0bff".hexToByteArray().toHexString())
        // The first byte is the most significant: 1, 2, 3, 4 read as 0x01020304.
        assertEquals(0x01020304, byteArrayOf(1, 2, 3, 4).toInt(0..4))
        // 300 bytes in 128-byte packets are 128, 128 and 44, and by default the last is filled up
        // to 128.
        val packets = ByteArray(300) { 1 }.splitPacket(128)
        assertEquals(listOf(128, 128, 128), packets.map { it.size })
        // The last packet ends in the fill byte, not the data's 1.
        assertEquals(0xFF.toByte(), packets[2].last())
        // With fillNoFull = false the last packet keeps its 44 bytes.
        assertEquals(44, ByteArray(300).splitPacket(128, fillNoFull = false)[2].size)
    }

    @Test
    fun spansAndClipboard() {
        val text = SpannableString("abc").foregroundColor(0xFF00FF00.toInt())
        val span = text.getSpans(0, 3, ForegroundColorSpan::class.java).single()
        // The colour span covers the whole text, 0 to 3.
        assertEquals(0 to 3, text.getSpanStart(span) to text.getSpanEnd(span))

        // Empty text is not copied. Labelled text is copied and becomes the primary clip.
        assertFalse("".copyToClipboard())
        assertTrue("code 1234".copyToClipboard("code"))
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("code 1234", clipboard.primaryClip!!.getItemAt(0).text)
    }

    /**
     * Plain types for the JSON round trip; Page gives fromJson2 a generic wrapper to fill.
     */
    data class Item(val name: String, val count: Int)
    data class Page<T>(val list: List<T>)

    @Test
    fun jsonHelpers() {
        val json = Item("a", 2).toJson()
        assertEquals(Item("a", 2), json.fromJson<Item>())
        /**
         * fromJson2 takes the wrapper type and the element type, so the list's elements come back
         * as Item for the equality below.
         */
        val page = """{"list":[{"name":"b","count":3}]}""".fromJson2<Page<Item>, Item>()
        assertEquals(Item("b", 3), page!!.list.single())
        /**
         * Malformed and empty input both give null instead of throwing.
         */
        assertNull("{not json".fromJson<Item>())
        assertNull("".fromJson<Item>())
    }

    @Test
    fun connectorWritesPackedFramesAndUnpacksNotifications() {
        val mac = "AA:BB:CC:DD:EE:01"
        val written = mutableListOf<ByteArray>()
        var link: Peripheral.Link? = null
        // The peripheral keeps the link it gets on connect, which later sends notifications, and
        // it records every write.
        Peripherals.register(object : Peripheral {
            override fun getMac() = mac
            override fun getName() = "meter"
            override fun onConnect(l: Peripheral.Link) { link = l }
            override fun onDisconnect() {}
            override fun onWrite(service: String, characteristic: String, data: ByteArray) { written += data }
        })
        val unpacked = mutableListOf<ByteArray>()
        // The packer puts the command byte before the data and records whatever it is given to
        // unpack.
        val packer = object : IPack {
            override fun unpack(data: ByteArray) { unpacked += data }
            override fun pack(cmd: Byte, data: ByteArray?) = byteArrayOf(cmd) + (data ?: byteArrayOf())
            override fun release() {}
        }
        // The tx entry is kept so the notifications below can name its service and characteristic.
        val tx = BleNotify.createTx(true, null, null)
        val connector = BleConnector(BleConfig(mac, true, mutableListOf(tx), mutableListOf(BleNotify.createRx(true, null, null))), packer)
        val writes = mutableListOf<Boolean>()
        connector.addWriteListener(object : OnBleWriteListener {
            override fun onWriteStats(mac: String, success: Boolean) { writes += success }
        })

        // Before connect, nothing reaches the peripheral.
        connector.sendData(0x10, null)
        idle()
        assertTrue(written.isEmpty())

        connector.connect()
        idle()
        assertTrue(connector.isConnect())
        // Once connected, a send goes through pack and arrives as one write, and the listener
        // reports one success.
        connector.sendData(0x31, byteArrayOf(1, 2))
        idle()
        assertArrayEquals(byteArrayOf(0x31, 1, 2), written.single())
        assertEquals(listOf(true), writes)

        // Only the notification on the tx characteristic is unpacked; the one on another
        // characteristic is dropped.
        link!!.notify(tx.serviceUuid, tx.uuid, byteArrayOf(9, 8))
        link!!.notify(tx.serviceUuid, "0000ffff-0000-1000-8000-00805f9b34fb", byteArrayOf(7))
        idle()
        assertArrayEquals(byteArrayOf(9, 8), unpacked.single())

        connector.release()
        idle()
        // After release the connector reports itself disconnected.
        assertFalse(connector.isConnect())
    }

    @Test
    fun flowHelpers() {
        // interval(3, 1, 0) counts down 3, 2, 1.
        assertEquals(listOf(3, 2, 1), runBlocking { interval(3, 1, 0).toList() })

        val states = mutableListOf<String>()
        var result: String? = null
        var error: ApiException? = null
        // States carry the type passed, 7 here: Loading, then Success, and result receives the
        // value.
        MainScope().requestFlow(context = Dispatchers.Main, type = 7, call = { flow { emit("ok") } },
            state = { states += "${it.javaClass.simpleName}${it.type}" }, result = { result = it })
        idleUntil { states.size == 2 }
        assertEquals(listOf("Loading7", "Success7"), states)
        assertEquals("ok", result)

        states.clear()
        // The call throws ApiException. States run Loading, Success, then Fail with type 0 since
        // none is passed, and error receives the exception with its code.
        MainScope().requestFlow<String>(context = Dispatchers.Main, call = { flow { throw ApiException(3001, "gone") } },
            state = { states += it.javaClass.simpleName + ((it as? UiState.Fail)?.type ?: "") }, error = { error = it })
        idleUntil { error != null }
        assertEquals(listOf("Loading", "Success", "Fail0"), states)
        assertEquals(3001, error!!.errorCode)
    }

    @Test
    fun bindRvAdapterKeepsItsItems() {
        val adapter = object : BindRvAdapter<String, ViewDataBinding>() {
            override fun getLayout(viewType: Int) = 0
            override fun bindingViewHolder(binding: ViewDataBinding, position: Int) {}
        }
        // a, b; adding c gives a, b, c; z at index 0 gives z, a, b, c; removing index 9 changes
        // nothing; removing b leaves z, a, c.
        adapter.setData(listOf("a", "b"))
        adapter.add("c")
        adapter.add(0, "z")
        adapter.remove(9)
        adapter.remove("b")
        assertEquals(listOf("z", "a", "c"), adapter.data)
        adapter.clear()
        assertEquals(0, adapter.itemCount)
        // With an empty layout set, an empty adapter shows one row while defItemCount still counts
        // none.
        adapter.setEmptyLayout(android.R.layout.simple_list_item_1)
        assertEquals(1 to 0, adapter.itemCount to adapter.defItemCount)
    }

    @Test
    fun bindingFragmentWithoutALayout() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = NoLayoutPage()
        // commitNow runs the transaction at once, so the page's views exist for the checks.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // With a layout of -1 the binding stays unset and the container stays empty.
        assertFalse(page.isBindingInitialised())
        assertEquals(0, page.layoutContainer.childCount)
    }
}

/** A page with the base classes' -1: no layout of its own. */
class NoLayoutPage : BaseFragment<ViewDataBinding>(-1)
