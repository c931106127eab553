/*
 * Runs the device settings screen against the simulated meter. It reads the first values, changes
 * unit, zero launch, energy recovery, auto lock and a speed limit through wheel dialogs, and runs
 * the self check. Then it checks that factory reset is refused while riding or locked and works
 * once both are cleared. Most changes are checked both in a meter field and in the row's text,
 * since the row updates only after the meter answers. The lateinit setting is set when the screen
 * opens, and text, dialog and choose read it, so none of them may run before that.
 */
package com.dt.smart.aotos.ui.device

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dt.smart.aotos.R
import com.dt.smart.aotos.Stand
import com.dt.smart.aotos.follow
import com.dt.smart.aotos.lastToast
import com.dt.smart.aotos.logIn
import com.dt.smart.aotos.next
import com.dt.smart.aotos.turn
import com.dt.smart.aotos.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** DeviceSettingAct jobs J25, J27-J33 from the app's start, over the simulated meter; the lock and riding gates. */
@RunWith(RobolectricTestRunner::class)
class SettingJobTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var setting: FragmentActivity

    private fun text(id: Int) = setting.findViewById<TextView>(id).text.toString()
    /**
     * Yields null when no dialog with that tag is shown, which the refused reset cases assert.
     */
    private fun dialog(tag: String) = setting.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?

    /** Taps a settings row and, in the wheel dialog it opens, turns the wheel by [rows] and confirms. */
    private fun choose(row: Int, tag: String, rows: Int) {
        setting.findViewById<View>(row).performClick()
        // The dialog appears after the click, so follow(app) runs before the lookup; without it
        // the !! below would throw.
        follow(app)
        val view = dialog(tag)!!.requireView()
        // A negative count turns the wheel the other way, as the energy-recovery and auto-lock
        // cases use.
        turn(view.findViewById<RecyclerView>(R.id.wheel_view), rows)
        view.findViewById<View>(R.id.confirm).performClick()
    }

    @Test
    fun settingsOverTheMeter() {
        val meter = Stand.rider("settings@example.com")
        val home = logIn(app, "settings@example.com", "secret12")
        assertTrue(until(app, 20) { meter.isAuthenticated() })
        follow(app, 2)
        home.findViewById<View>(R.id.car_set).performClick()
        setting = next(app) as FragmentActivity
        // Only the first read waits, for the meter's values to reach the screen; the rows after it
        // are read at once.
        assertTrue(until(app) { text(R.id.zero_launch_text) == app.getString(R.string.on) }) // J25
        assertEquals("km", text(R.id.unit_set_text))
        assertEquals(app.getString(R.string.low), text(R.id.energy_recovery_text))
        assertEquals(app.getString(R.string.off), text(R.id.power_off_auto_lock_text))

        choose(R.id.unit_set_layout, "unit", 1) // J29: km -> mile
        assertTrue(until(app) { text(R.id.unit_set_text) == "mile" })
        // The meter stores the unit as a number: 1 for mile here, 0 for km after the reset below.
        assertEquals(1, meter.unit)
        choose(R.id.zero_launch_layout, "zero_launch", 1) // J28: on -> off
        assertTrue(until(app) { meter.bootMode == 1 && text(R.id.zero_launch_text) == app.getString(R.string.off) })
        // Two rows back move low to high, and the meter then holds 3.
        choose(R.id.energy_recovery_layout, "energy_recovery", -2) // J30: low -> high
        assertTrue(until(app) { meter.energyRecovery == 3 && text(R.id.energy_recovery_text) == app.getString(R.string.high) })
        choose(R.id.power_off_auto_lock_layout, "power_off_auto", -1) // J31: off -> on
        assertTrue(until(app) { meter.autoLockOfPowerOff == 1 && text(R.id.power_off_auto_lock_text) == app.getString(R.string.on) })

        setting.findViewById<View>(R.id.speed_limit_layout).performClick() // J27: M 20 shown as 14, H 25 -> 20
        follow(app)
        val speed = dialog("limit_speed")!!.requireView()
        // One row on the gear wheel, then five rows back on the speed wheel, one unit per row,
        // take gear 3 from 25 to 20.
        turn(speed.findViewById(R.id.gears), 1)
        turn(speed.findViewById(R.id.speed), -5)
        speed.findViewById<View>(R.id.confirm).performClick()
        // getLimit(3) is the limit of gear 3; the write goes to the meter and back, so this wait
        // has the larger bound of 20.
        assertTrue(until(app, 20) { meter.getLimit(3) == 20 })
        // Gears 1 and 2 keep 6 and 14; only gear 3 changed.
        assertEquals(listOf(6, 14, 20), (1..3).map { meter.getLimit(it) })

        // 0b1000_0100 has two bits set, so the dialog must count two faults.
        meter.setSelfCheckBits(0b1000_0100) // J33: motor and cell over-voltage faults
        setting.findViewById<View>(R.id.check_error_layout).performClick()
        follow(app)
        val check = dialog("self_check")!!.requireView().findViewById<TextView>(R.id.exceptionCuontTv)
        // With two items at 2 s each the count needs over 4 s to reach 2, so this wait gets the
        // larger bound of 30.
        assertTrue(until(app, 30) { check.text.startsWith("2 ") }) // one item every 2 s
        dialog("self_check")!!.requireView().findViewById<View>(R.id.i_know).performClick()

        meter.setSpeed(120) // riding: the settings are refused
        // follow(app, 4) lets the new speed reach the screen before the tap.
        follow(app, 4)
        setting.findViewById<View>(R.id.factory_reset_layout).performClick()
        follow(app)
        assertEquals(app.getString(R.string.riding_do_dot_operation), lastToast())
        assertNull(dialog("factory_reset"))
        meter.setSpeed(0)
        meter.setLocked(true) // locked: refused too
        follow(app, 4)
        setting.findViewById<View>(R.id.factory_reset_layout).performClick()
        follow(app)
        // Locked with speed 0 has its own message, error_34, apart from the riding one.
        assertEquals(app.getString(R.string.error_34), lastToast())
        assertNull(dialog("factory_reset"))
        meter.setLocked(false)
        follow(app, 4)
        setting.findViewById<View>(R.id.factory_reset_layout).performClick() // J32
        follow(app)
        dialog("factory_reset")!!.requireView().findViewById<View>(R.id.dialog_confirm_right).performClick()
        // The reset puts the meter back to km, unit 0, and gear 3 to 25, undoing the changes
        // above.
        assertTrue(until(app) { meter.unit == 0 && meter.getLimit(3) == 25 })
    }
}
