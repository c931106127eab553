/*
 * Drives the app from login over the simulated meter through four device pages in one test. The
 * joystick page must send direction and strength while the finger is held, then clear the strength
 * on release. The battery page must show the meter's battery fields. The proximity-unlock page
 * first offers to open the system Bluetooth settings, then sends the distance picked on its seek
 * bar. Each page is opened by a click on home or settings and taken with next(app), and checks on
 * the meter go through until(app, ...) because its fields change only after the app's messages
 * arrive.
 */
package com.dt.smart.aotos.ui.device

import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.dt.smart.aotos.R
import com.dt.smart.aotos.Stand
import com.dt.smart.aotos.follow
import com.dt.smart.aotos.lastToast
import com.dt.smart.aotos.logIn
import com.dt.smart.aotos.next
import com.dt.smart.aotos.until
import com.warkiz.tickseekbar.TickSeekBar
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J39-J42 from the app's start over the simulated meter: battery details, joystick, proximity unlock, pairing. */
@RunWith(RobolectricTestRunner::class)
class MeterPagesJobTest {
    private val app = RuntimeEnvironment.getApplication()

    /** A finger on [v]: down at (x0, y0), moved to (x1, y1), lifted there when [lift]. */
    private fun touch(v: View, x0: Float, y0: Float, x1: Float, y1: Float, lift: Boolean) {
        // One down time t is shared by every event of the gesture, and the event times rise 20, 40
        // and 60 ms, then 100 ms for the lift, so they stay in order.
        val t = SystemClock.uptimeMillis()
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0))
        // Three moves to the same end point make the view see a drag; with lift false the finger
        // stays down, which the joystick check needs to read the held strength.
        for (i in 1..3) v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20L * i, MotionEvent.ACTION_MOVE, x1, y1, 0))
        if (lift) v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x1, y1, 0))
    }

    @Test
    fun batteryJoystickProximityUnlockPairing() {
        val meter = Stand.rider("pages@example.com")
        val home = logIn(app, "pages@example.com", "secret12")
        // The pages need the meter to have authenticated the app, not just the login, and this
        // wait gets the larger bound of 20.
        assertTrue(until(app, 20) { meter.isAuthenticated() })
        follow(app, 2)

        home.findViewById<View>(R.id.direction_control_layout).performClick() // J40
        val joystick = next(app)
        val stick = joystick.findViewById<View>(R.id.joy_stick_view)
        // The finger presses in the middle and drags to the top edge with x kept centred, so the
        // only change is upward.
        touch(stick, stick.width / 2f, stick.height / 2f, stick.width / 2f, 0f, false)
        // joystick[0] holds the direction, 1 for up here, and joystick[1] the strength, which must
        // be above 0 while the finger is held.
        assertTrue(until(app) { meter.joystick[0] == 1 && meter.joystick[1] > 0 }) // up, with strength
        // The same position is pressed again and lifted, so the strength must fall back to 0.
        touch(stick, stick.width / 2f, 0f, stick.width / 2f, 0f, true)
        assertTrue(until(app) { meter.joystick[1] == 0 }) // released
        assertEquals("L", joystick.findViewById<TextView>(R.id.gear_label).text.toString())
        joystick.finish()

        home.findViewById<View>(R.id.car_set).performClick()
        val setting = next(app)
        setting.findViewById<View>(R.id.battery_info_layout).performClick() // J39
        val battery = next(app)
        fun text(id: Int) = battery.findViewById<TextView>(id).text.toString()
        // The remaining capacity is polled because the battery data reaches the page after it
        // opens; the other fields are read once it shows.
        assertTrue(until(app) { text(R.id.remain_capacity_text) == "8.6" })
        // The ids are mapped in the same order as the expected strings, so each value pairs with
        // its field.
        assertEquals(listOf("12%", "2023/05/20", "42", "1", "25"), listOf(R.id.discharge_rate_text,
            R.id.battery_date_produced_text, R.id.cycle_index_text, R.id.over_discharge_count_text,
            R.id.battery_temperature_text).map(::text))
        battery.finish()

        setting.findViewById<View>(R.id.near_unlock_layout).performClick()
        val near = next(app) as FragmentActivity
        follow(app)
        // follow(app) runs first so the dialog, shown after the page opens, can be found by its
        // tag.
        val pair = near.supportFragmentManager.findFragmentByTag("pair_dialog") as DialogFragment // J42: not paired yet
        pair.requireView().findViewById<View>(R.id.dialog_confirm_right).performClick()
        // Robolectric records the started intent instead of leaving the app, so the action of that
        // intent is what the right button is checked by.
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, shadowOf(app).nextStartedActivity.action)
        val bar = near.findViewById<TickSeekBar>(R.id.seekBar) // J41
        assertEquals(50, bar.progress)
        // The drag goes from 20 % to 30 % of the bar's width and lifts, which must land between 1
        // and 49, below the 50 shown before.
        touch(bar, bar.width * 0.2f, bar.height / 2f, bar.width * 0.3f, bar.height / 2f, true)
        // The meter must end with the same value the bar shows.
        assertTrue(until(app) { meter.nearUnlockDistance == bar.progress })
        assertTrue(bar.progress in 1..49)
        assertTrue(until(app) { lastToast() == app.getString(R.string.setSuccess) })
    }
}
