package com.dt.smart.aotos.ui.device

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dt.smart.aotos.R
import com.dt.smart.aotos.Stand
import com.dt.smart.aotos.clickInDialog
import com.dt.smart.aotos.const_.Global
import com.dt.smart.aotos.follow
import com.dt.smart.aotos.logIn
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

/**
 * From the app's start, the dashboard's settings: rename the bike (J34), change its picture (J35), read the manual
 * (J79), unbind it (J26); none needs the meter.
 */
@RunWith(RobolectricTestRunner::class)
class BikeInfoJobTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun text(a: android.app.Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    @Test
    fun renamePictureManualUnbindFromTheSettings() {
        val me = "owner@example.com"
        Stand.api.createAccount(me, "secret12")
        val bike = Stand.api.bindBike(me, "AB", "A4:C1:38:00:00:02", "Blue")
        val home = logIn(app, me, "secret12") as HomeActivity
        home.findViewById<View>(R.id.car_set).performClick()
        val setting = next(app)
        assertEquals("Blue", text(setting, R.id.bike_name_text))

        setting.findViewById<View>(R.id.bike_name_layout).performClick() // J34
        val rename = next(app)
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
        assertTrue(until(app) { grid.adapter!!.itemCount == 3 }) // the model's gallery
        follow(app)
        grid.getChildAt(2).performClick()
        photo.findViewById<View>(R.id.save).performClick()
        assertTrue(until(app) { photo.isFinishing })
        val img = Stand.api.bikeNameAndImg(bike)[1]
        assertTrue(img.endsWith("/files/model/AB-3.png"))
        assertEquals(img, Global.getCar()!!.img)
        assertEquals(img, RoomManager.carDeviceDao.queryCarByUser(Global.user!!.id)[0].img)

        setting.findViewById<View>(R.id.instruction_layout).performClick() // J79
        val pdf = next(app) as PdfAct
        assertTrue(until(app) { pdf.findViewById<PDFView>(R.id.pdfView).pageCount > 0 })

        setting.findViewById<View>(R.id.unbound_scooter).performClick() // J26
        follow(app)
        clickInDialog(R.id.dialog_confirm_right)
        assertTrue(until(app) { setting.isFinishing })
        follow(app)
        assertNull(Stand.api.bikeNameAndImg(bike))
        assertEquals(0, RoomManager.carDeviceDao.queryCarByUser(Global.user!!.id).size)
        assertEquals(0, home.findViewById<ViewPager2>(R.id.main_view_pager2).currentItem) // the empty device page
    }
}
