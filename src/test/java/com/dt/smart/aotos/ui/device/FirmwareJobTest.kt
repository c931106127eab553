/*
 * Runs the firmware screen against the SimulatedMeter that Stand.rider returns. It checks the
 * three versions the meter reports and the refusal on a low battery. It then runs a full update of
 * meter, controller and battery with one pack failed once. Results are checked on the screen
 * texts, on the dialogs found by tag, and on what the meter stored, compared with the files on
 * Stand.api.
 */
package com.dt.smart.aotos.ui.device

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.dt.smart.aotos.R
import com.dt.smart.aotos.Stand
import com.dt.smart.aotos.follow
import com.dt.smart.aotos.logIn
import com.dt.smart.aotos.next
import com.dt.smart.aotos.until
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.meter.SimulatedMeter

/**
 * J36-J38 from the app's start: the versions read from the meter, the check against the server (refused on a low
 * battery), and the update of meter, controller and battery installed pack after pack, one pack answered bad and sent
 * again.
 */
@RunWith(RobolectricTestRunner::class)
class FirmwareJobTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun versionsCheckAndUpdateOverTheMeter() {
        // Stand.rider returns the meter for an account that the test then logs into with secret12.
        val meter = Stand.rider("firmware@example.com")
        val home = logIn(app, "firmware@example.com", "secret12")
        assertTrue(until(app, 20) { meter.isAuthenticated() })
        follow(app, 2)
        home.findViewById<View>(R.id.car_set).performClick()
        val setting = next(app)
        setting.findViewById<View>(R.id.firmware_upgrade_layout).performClick()
        val upgrade = next(app) as FragmentActivity
        fun text(id: Int) = upgrade.findViewById<TextView>(id).text.toString()
        // Null when no fragment with that tag is present.
        fun dialog(tag: String) = upgrade.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?
        assertTrue(until(app) { text(R.id.battery_version).endsWith("V1.0.0") }) // J36
        assertTrue(text(R.id.soft_version).endsWith("V1.0.0") && text(R.id.control_version).endsWith("V1.0.0"))

        meter.setBattery(20) // J37: refused at 20 % or less
        // Lets the new battery level reach the app before the check is tapped.
        follow(app, 4)
        upgrade.findViewById<View>(R.id.check_upgrade).performClick()
        follow(app)
        assertNotNull(dialog("low_battery"))
        assertNull(dialog("firmware_upgrade"))
        dialog("low_battery")!!.dismiss()
        // 86 % is above the limit, so the check goes on to firmware_upgrade.
        meter.setBattery(86)
        follow(app, 4)
        upgrade.findViewById<View>(R.id.check_upgrade).performClick()
        assertTrue(until(app) { dialog("firmware_upgrade") != null })

        // The next pack is answered bad, so the update must send it again and still finish.
        meter.failNextPacks(1) // J38
        dialog("firmware_upgrade")!!.requireView().findViewById<View>(R.id.confirm_update).performClick()
        // The whole update gets a limit of 90; the battery version is waited on, then the other
        // two are read at once.
        assertTrue(until(app, 90) { text(R.id.battery_version).endsWith("V1.0.1") })
        assertTrue(text(R.id.soft_version).endsWith("V1.0.2") && text(R.id.control_version).endsWith("V1.1.0"))
        val parts = listOf(SimulatedMeter.METER to "softUpdate-1.0.2", SimulatedMeter.CONTROLLER to "ctrlUpdate-1.1.0",
            SimulatedMeter.BATTERY to "batteryUpdate-1.0.1")
        for ((part, file) in parts) {
            // For each part the result must be 0, and the stored bytes must equal the server file,
            // so the resent pack was written correctly.
            assertEquals(0, meter.getUpgradeResult(part))
            assertEquals(22, meter.getFirmwarePacks(part)) // 2048 bytes: 21 packs of 96 and one of 32
            assertArrayEquals(Stand.api.fileBytes(Stand.api.baseUrl() + "files/firmware/$file.bin"), meter.getFirmware(part))
        }
    }
}
