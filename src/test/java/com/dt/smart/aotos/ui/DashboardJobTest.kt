package com.dt.smart.aotos.ui

import android.widget.CheckedTextView
import android.widget.TextView
import com.dt.smart.aotos.R
import com.dt.smart.aotos.Stand
import com.dt.smart.aotos.follow
import com.dt.smart.aotos.signIn
import com.dt.smart.aotos.ui.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** DeviceFragment jobs from the app's start, with the simulated meter in range and the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class DashboardJobTest {

    /** J07: signed in with a bound bike, the device page connects to its meter and shows the live values. */
    @Test
    fun connectsAndShowsTheLiveValues() {
        val meter = Stand.rider("dash@example.com")
        meter.setBattery(77)
        val app = RuntimeEnvironment.getApplication()
        val home = signIn(app, "dash@example.com", "secret12") as HomeActivity
        follow(app, 12)
        assertTrue(meter.isAuthenticated())
        assertTrue(home.findViewById<CheckedTextView>(R.id.ble_status).isChecked)
        assertEquals("77", home.findViewById<TextView>(R.id.battery).text.toString())
        assertEquals("1234.5", home.findViewById<TextView>(R.id.ride_mileage).text.toString())
        assertEquals("My AB", home.findViewById<TextView>(R.id.device_name).text.toString())
    }
}
