package com.dt.smart.aotos.ui

import android.app.Activity
import android.view.View
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.dt.smart.aotos.R
import com.dt.smart.aotos.Stand
import com.dt.smart.aotos.follow
import com.dt.smart.aotos.logIn
import com.dt.smart.aotos.widget.ovalbutton.OvalButton
import com.jalrofen.lib_common.widget.wheel.RecyclerWheelPicker
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J12-J22: each dashboard control, from the app's start, is sent with its value, applied by the meter and shown. */
@RunWith(RobolectricTestRunner::class)
class ControlsJobTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var home: Activity

    /** Taps a control and follows the app while the poll asks the meter for its groups 1 and 2 in turn. */
    private fun tap(id: Int) {
        home.findViewById<View>(id).performClick()
        follow(app, 3)
    }

    /** Picks row [row] of the wheel dialog the device page shows under [tag] and confirms it. */
    private fun pick(tag: String, row: Int) {
        val dialog = (home as FragmentActivity).supportFragmentManager.fragments
            .firstNotNullOf { it.childFragmentManager.findFragmentByTag(tag) } as DialogFragment
        dialog.requireView().findViewById<RecyclerWheelPicker<*>>(R.id.wheel_view).scrollToPosition(row)
        dialog.requireView().findViewById<View>(R.id.confirm).performClick()
        follow(app, 3)
    }

    @Test
    fun eachControlIsAppliedByTheMeterAndShown() {
        val meter = Stand.rider("controls@example.com")
        home = logIn(app, "controls@example.com", "secret12")!!
        Stand.connected(app)
        assertTrue(meter.isAuthenticated())

        tap(R.id.headLamp) // J12
        assertTrue(meter.isHeadLampOn() && home.findViewById<OvalButton>(R.id.headLamp).isChecked)
        tap(R.id.mood_light) // J13
        assertTrue(meter.isMoodLightOn() && home.findViewById<OvalButton>(R.id.mood_light).isChecked)
        tap(R.id.boot_mode) // J14: zero start on is 0 to the meter
        assertArrayEquals(byteArrayOf(8, 0), meter.lastControl)
        tap(R.id.boot_mode)
        assertEquals(1, meter.bootMode)
        tap(R.id.cruise_mode) // J15
        assertTrue(meter.cruise == 1 && home.findViewById<OvalButton>(R.id.cruise_mode).isChecked)
        tap(R.id.hightGrade) // J17
        assertTrue(meter.gear == 3 && home.findViewById<CheckedTextView>(R.id.hightGrade).isChecked)

        tap(R.id.light_choose_layout) // J18: red
        pick("light_color", 2)
        assertEquals(2, meter.lightColor)
        assertEquals("Red", home.findViewById<TextView>(R.id.light_color).text.toString())
        tap(R.id.light_mode_choose_layout) // J19: breathing
        pick("light_mode", 2)
        assertEquals(2, meter.lightMode)
        assertEquals("Breathing", home.findViewById<TextView>(R.id.light_mode).text.toString())

        tap(R.id.tcs_switch) // J20: on, then off again
        assertTrue(meter.isTcsOn())
        tap(R.id.tcs_switch)
        assertFalse(meter.isTcsOn())
        tap(R.id.auto_light_switch) // J21: on, then off again
        assertTrue(meter.isAutoLightOn())
        tap(R.id.auto_light_switch)
        assertFalse(meter.isAutoLightOn())
        tap(R.id.find_car_action) // J22: the find-my-bike call goes out as item 19 with 1
        assertArrayEquals(byteArrayOf(19, 1), meter.lastControl)

        tap(R.id.carLock) // J16: locked, then the controls refuse until it is unlocked again
        assertTrue(meter.isLocked() && home.findViewById<CheckedTextView>(R.id.carLock).isChecked)
        tap(R.id.headLamp)
        assertTrue(meter.isHeadLampOn())
        follow(app, 2)
        tap(R.id.carLock)
        assertFalse(meter.isLocked())
    }
}
