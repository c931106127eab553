package com.dt.smart.aotos.ui

import android.view.View
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dt.smart.aotos.AppRunner
import com.dt.smart.aotos.R
import com.dt.smart.aotos.Stand
import com.dt.smart.aotos.const_.Global
import com.dt.smart.aotos.const_.SpConst
import com.dt.smart.aotos.follow
import com.dt.smart.aotos.logIn
import com.dt.smart.aotos.until
import com.dt.smart.aotos.ui.device.DeviceFragment
import com.orhanobut.hawk.Hawk
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.meter.SimulatedMeter

/** DeviceFragment jobs from the app's start, with the simulated meter in range and the API stand-in. */
@RunWith(AppRunner::class)
class DashboardJobTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun text(home: android.app.Activity, id: Int) = home.findViewById<TextView>(id).text.toString()

    /** J07, B4: signed in with a bound bike, the page connects to its meter, shows and keeps the live values, reconnects. */
    @Test
    fun connectsAndShowsTheLiveValues() {
        val meter = Stand.rider("dash@example.com")
        meter.setBattery(77)
        val home = logIn(app, "dash@example.com", "secret12")!!
        Stand.connected(app)
        assertTrue(meter.isAuthenticated())
        assertTrue(home.findViewById<CheckedTextView>(R.id.ble_status).isChecked)
        assertEquals("77", text(home, R.id.battery))
        assertEquals("1234.5", text(home, R.id.ride_mileage))
        assertEquals("42.0", text(home, R.id.driving_mileage))
        assertEquals("My AB", text(home, R.id.device_name))
        assertEquals(12345f, Global.getRealTimeTripData()!!.sumMileage)
        meter.setLocked(true) // locked at the bike: shown from the settings group the page asks for
        assertTrue(until(app) { home.findViewById<CheckedTextView>(R.id.carLock).isChecked })
        meter.disconnect() // the meter drops the link: the page connects again
        follow(app)
        Stand.connected(app)
        assertTrue(meter.isAuthenticated() && home.findViewById<CheckedTextView>(R.id.ble_status).isChecked)
    }

    /** J07 with an older meter: protocol version 0 keeps the app on V1 frames and the one-byte auth answer. */
    @Test
    fun anOlderMeterIsSpokenToInV1Frames() {
        val meter = Stand.rider("v1@example.com")
        meter.setProtocolVersion(0)
        val home = logIn(app, "v1@example.com", "secret12")!!
        Stand.connected(app)
        assertEquals(1, meter.framing()) // MeterFrames.V1
        assertEquals("86", text(home, R.id.battery))
    }

    /** J09, B3: model L2's features decide the controls (no TCS, find-bike, colours); its rides go up in 0.01 km. */
    @Test
    fun theModelConfigurationDecidesTheControls() {
        val meter = Stand.meter
        Stand.api.createAccount("l2@example.com", "secret12")
        val bike = Stand.api.bindBike("l2@example.com", "L2", meter.mac, "Little")
        val home = logIn(app, "l2@example.com", "secret12")!!
        Stand.connected(app, settle = 3)
        assertEquals(5.2 + 3.1 + 9.05, Stand.api.bikeRecords(bike)[3], 1e-9)
        val shown = listOf(R.id.lamp_layout, R.id.cruise_layout, R.id.carLockLayout, R.id.gradeLayout,
            R.id.direction_control_layout, R.id.tcs_layout, R.id.find_car_layout, R.id.light_choose_layout,
            R.id.auto_light_layout).map { home.findViewById<View>(it).visibility == View.VISIBLE }
        assertEquals(listOf(true, true, true, true, true, false, false, false, false), shown)
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.real_speed_layout).visibility) // an L model shows speed
    }

    /**
     * J08, J10: switching the active bike uploads the outgoing bike's totals; with no local copy left, switching back
     * restores them from the server, while the other bike is connected too; that bike connects again when chosen.
     */
    @Test
    fun switchTheActiveBikeAndRestoreItsTotals() {
        Stand.api.createAccount("two@example.com", "secret12")
        Stand.api.bindBike("two@example.com", "AB", "A4:C1:38:00:00:02", "Second")
        val first = Stand.api.bindBike("two@example.com", "AB", SimulatedMeter.DEFAULT_MAC, "First")
        val meter = Stand.meter
        val home = logIn(app, "two@example.com", "secret12")!!
        Stand.connected(app)
        assertEquals("First", text(home, R.id.device_name))
        assertEquals("1234.5", text(home, R.id.ride_mileage))

        val second = SimulatedMeter("A4:C1:38:00:00:02", "LQ-AB10002").also { it.register() }
        choose(home, "Second")
        Stand.connected(app, second)
        assertEquals("Second", text(home, R.id.device_name))
        assertEquals(12345.0, Stand.api.bikeRecords(first)[2], 0.0)
        meter.unregister() // the first bike is out of range now
        Hawk.delete(SpConst.KEY_REAL_TIME_TRIP + "-" + first) // as on a phone where the app was installed again
        follow(app, 2)
        choose(home, "First")
        assertEquals("First", text(home, R.id.device_name))
        assertEquals("1234.5", text(home, R.id.ride_mileage))
        choose(home, "Second")
        Stand.connected(app, second)
        assertTrue(second.isAuthenticated() && home.findViewById<CheckedTextView>(R.id.ble_status).isChecked)
    }

    private fun choose(home: android.app.Activity, name: String) {
        home.findViewById<View>(R.id.device_name).performClick()
        follow(app, 1)
        val rows = shadowOf(app).latestPopupWindow.contentView
            .findViewById<RecyclerView>(R.id.pop_recycler_view)
        (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.name).text == name }.performClick()
        follow(app, 3)
    }

    /** J24: a message that came while the page showed is counted once the page is pulled down. */
    @Test
    fun pullToRefresh() {
        Stand.rider("pull@example.com")
        val home = logIn(app, "pull@example.com", "secret12")!!
        Stand.connected(app)
        val page = (home as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<DeviceFragment>().first()
        assertEquals(1, page.vm.getSystemMessage().value!!.userMsgNum) // the welcome message
        Stand.api.addSystemMessage("pull@example.com", "Hello", "Welcome aboard")
        home.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        follow(app, 3)
        assertEquals(2, page.vm.getSystemMessage().value!!.userMsgNum)
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.newDot).visibility)
    }

    /** J11, B1, J23, B2, B3: the unread dot, a fault with its repair guide, charging, ride history synced. */
    @Test
    fun meterReportsAndMessagesShowOnTheDevicePage() {
        val meter = Stand.rider("reports@example.com")
        Stand.api.addSystemMessage("reports@example.com", "Hello", "Welcome aboard")
        meter.reportFault(0x05)
        meter.setCharging(true)
        val home = logIn(app, "reports@example.com", "secret12")!!
        Stand.connected(app, settle = 3)
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.newDot).visibility)
        assertEquals("Battery under-voltage", text(home, R.id.error_tv))
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.charge_img).visibility)
        assertTrue(meter.faultAcks > 0 && meter.chargeAcks > 0)
        val bike = Global.getCar()!!.id!!
        assertArrayEquals(doubleArrayOf(3.0, 1.0), Stand.api.bikeRecords(bike).copyOf(2), 0.0)
        assertEquals(3, meter.syncedTrips.size)

        home.findViewById<View>(R.id.error_layout).performClick()
        follow(app, 1)
        val guide = (home as FragmentActivity).supportFragmentManager.fragments
            .firstNotNullOf { it.childFragmentManager.findFragmentByTag("error_dialog") } as DialogFragment
        assertEquals("Battery under-voltage", guide.requireView().findViewById<TextView>(R.id.describe).text.toString())
    }
}
