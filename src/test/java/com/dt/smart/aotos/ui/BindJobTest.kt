package com.dt.smart.aotos.ui

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dt.smart.aotos.R
import com.dt.smart.aotos.Stand
import com.dt.smart.aotos.const_.Global
import com.dt.smart.aotos.persistence.room.db.RoomManager
import com.dt.smart.aotos.follow
import com.dt.smart.aotos.logIn
import com.dt.smart.aotos.ui.bind.search.BleSearchAct
import com.dt.smart.aotos.ui.bind.setting.DeviceBoundSettingAct
import com.dt.smart.aotos.ui.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.meter.SimulatedMeter

/** J48, J49, J02: from the app's start, scan for bikes, choose one, name it, pick its picture and bind it. */
@RunWith(RobolectricTestRunner::class)
class BindJobTest {

    @Test
    fun scanChooseNameAndBindThenTheBikeShowsOnTheDevicePage() {
        Stand.api.createAccount("binder@example.com", "secret12")
        val app = RuntimeEnvironment.getApplication()
        val meter = Stand.meter
        SimulatedMeter("A4:C1:38:00:00:09", "LQ-ZZ10009").register() // a model the server does not know
        val home = logIn(app, "binder@example.com", "secret12")!!

        home.findViewById<TextView>(R.id.register).performClick() // "Search and bind" when signed in
        val search = follow(app) as BleSearchAct
        follow(app, 7) // scan rounds of 5 s
        val rows = search.findViewById<RecyclerView>(R.id.search_device_rv)
        assertEquals(1, rows.adapter!!.itemCount) // J48: only the bike of a known model is listed
        val row = rows.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Aotos AB-${meter.mac}", row.findViewById<TextView>(R.id.item_ble_search_device_name).text)
        row.findViewById<TextView>(R.id.item_ble_search_device_bind).performClick()

        val setting = follow(app) as DeviceBoundSettingAct // J49
        follow(app, 2)
        setting.findViewById<RecyclerView>(R.id.photo_rv).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        setting.findViewById<EditText>(R.id.nickname).setText("Blue one")
        setting.findViewById<TextView>(R.id.binding).performClick()
        follow(app, 3)
        assertTrue(setting.isFinishing && search.isFinishing)
        // J02: the bound bike is reloaded into the local store
        assertEquals(listOf("Blue one"), RoomManager.carDeviceDao.queryCarByUser(Global.user!!.id!!).map { it.carName })

        Stand.connected(app) // the device page shows the bound bike and connects to it
        assertEquals("Blue one", home.findViewById<TextView>(R.id.device_name).text.toString())
        assertTrue(Global.getCar()!!.img!!.endsWith("/AB-2.png"))
        assertTrue(meter.isAuthenticated())
    }
}
