/*
 * Walks one bound bike's settings end to end. The account and an L2 bike are created on Stand.api,
 * a SimulatedMeter answers on the bike's Bluetooth address, and the app logs in and authenticates
 * with it. Each change is then checked where it must land: Stand.api, the settings and home
 * screens, Room, Global and the meter. The settings activity stays open across all the steps until
 * unbinding finishes it.
 */
package com.dt.smart.aotos.ui.device

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dt.smart.aotos.R
import com.dt.smart.aotos.Stand
import com.dt.smart.aotos.clickInDialog
import com.dt.smart.aotos.const_.Global
import com.dt.smart.aotos.follow
import com.dt.smart.aotos.logIn
import com.dt.smart.aotos.turn
import com.dt.smart.aotos.next
import com.dt.smart.aotos.until
import com.dt.smart.aotos.persistence.room.db.RoomManager
import com.dt.smart.aotos.ui.home.HomeActivity
import com.dt.smart.aotos.ui.pdf.PdfAct
import com.github.barteksc.pdfviewer.PDFView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.meter.SimulatedMeter

/**
 * From the app's start, the dashboard's settings of an L model: rename the bike (J34), change its picture (J35), its
 * single speed limit (J27), read the manual (J79), unbind it (J26).
 */
@RunWith(RobolectricTestRunner::class)
class BikeInfoJobTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Reads a TextView on the given activity as a String.
     */
    private fun text(a: android.app.Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    @Test
    fun renamePictureLimitManualUnbindFromTheSettings() {
        val me = "owner@example.com"
        Stand.api.createAccount(me, "secret12")
        // The returned id is what bikeNameAndImg is later asked about.
        val bike = Stand.api.bindBike(me, "L2", "A4:C1:38:00:00:02", "Blue")
        Stand.meter // Bluetooth on and allowed
        val meter = SimulatedMeter("A4:C1:38:00:00:02", "LQ-L20002").also { it.register() }
        val home = logIn(app, me, "secret12") as HomeActivity
        assertTrue(until(app, 20) { meter.isAuthenticated() })
        follow(app, 2)
        home.findViewById<View>(R.id.car_set).performClick()
        val setting = next(app)
        assertEquals("Blue", text(setting, R.id.bike_name_text))

        setting.findViewById<View>(R.id.bike_name_layout).performClick() // J34
        val rename = next(app)
        // Spaces around the name are typed on purpose; every check below expects the trimmed Red.
        rename.findViewById<EditText>(R.id.name).setText(" Red ")
        rename.findViewById<View>(R.id.save).performClick()
        assertTrue(until(app) { rename.isFinishing })
        assertEquals("Red", Stand.api.bikeNameAndImg(bike)[0])
        assertEquals("Red", text(setting, R.id.bike_name_text))
        assertEquals("Red", text(home, R.id.device_name))
        assertEquals("Red", RoomManager.carDeviceDao.queryCarByUser(Global.user!!.id)[0].carName)

        setting.findViewById<View>(R.id.bike_photo_layout).performClick() // J35
        val photo = next(app)
        val grid = photo.findViewById<RecyclerView>(R.id.photo_rv)
        // The model's gallery loads before use, and the third of its three pictures is chosen.
        assertTrue(until(app) { grid.adapter!!.itemCount == 3 }) // the model's gallery
        follow(app)
        grid.getChildAt(2).performClick()
        photo.findViewById<View>(R.id.save).performClick()
        assertTrue(until(app) { photo.isFinishing })
        val img = Stand.api.bikeNameAndImg(bike)[1]
        // Index 2 picks the model's third file, L2-3.png, and the same URL must reach Global's
        // current car and Room.
        assertTrue(img.endsWith("/files/model/L2-3.png"))
        assertEquals(img, Global.getCar()!!.img)
        assertEquals(img, RoomManager.carDeviceDao.queryCarByUser(Global.user!!.id)[0].img)

        setting.findViewById<View>(R.id.speed_limit_layout).performClick() // J27 on an L model: one limit, 1-13 km/h
        follow(app)
        val limit = (setting as FragmentActivity).supportFragmentManager.findFragmentByTag("limit_speed_v2") as DialogFragment
        turn(limit.requireView().findViewById(R.id.wheel_view), -3) // from 13 (the meter's 15, kept in range) to 10
        limit.requireView().findViewById<View>(R.id.confirm).performClick()
        // The meter's first limit slot must receive 10 km/h.
        assertTrue(until(app) { meter.getLimit(1) == 10 })

        setting.findViewById<View>(R.id.instruction_layout).performClick() // J79
        val pdf = next(app) as PdfAct
        assertTrue(until(app) { pdf.findViewById<PDFView>(R.id.pdfView).pageCount > 0 })

        setting.findViewById<View>(R.id.unbound_scooter).performClick() // J26
        follow(app)
        clickInDialog(R.id.dialog_confirm_right)
        // Confirming unbinds the bike: the settings screen finishes, the server no longer knows
        // the bike, Room drops the car and the pager returns to page 0.
        assertTrue(until(app) { setting.isFinishing })
        follow(app)
        assertNull(Stand.api.bikeNameAndImg(bike))
        assertEquals(0, RoomManager.carDeviceDao.queryCarByUser(Global.user!!.id).size)
        assertEquals(0, home.findViewById<ViewPager2>(R.id.main_view_pager2).currentItem) // the empty device page
    }
}
