package com.dt.smart.aotos.ui.msg

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dt.smart.aotos.R
import com.dt.smart.aotos.Stand
import com.dt.smart.aotos.clickInDialog
import com.dt.smart.aotos.follow
import com.dt.smart.aotos.logIn
import com.dt.smart.aotos.ui.device.alert.error.DeviceAlertErrorFragment
import com.dt.smart.aotos.ui.device.alert.system.DeviceAlertSystemFragment
import com.dt.smart.aotos.ui.web.H5Activity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J43-J46 from the app's start: the dashboard's news icon, fault alerts and system messages paged, opened, deleted. */
@RunWith(RobolectricTestRunner::class)
class AlertJobTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The list of the alert screen's page. */
    private fun list(alert: FragmentActivity, page: Class<*>): RecyclerView =
        alert.supportFragmentManager.fragments.first { page.isInstance(it) }.requireView().findViewById(R.id.rv)

    @Test
    fun alertsPagedOpenedDeletedFromTheDashboard() {
        val me = "alerts@example.com"
        Stand.api.createAccount(me, "secret12")
        val bike = Stand.api.bindBike(me, "AB", "A4:C1:38:00:00:01", "Blue")
        repeat(31) { Stand.api.addFault(bike, "E0${it % 9 + 1}") }
        Stand.api.addSystemMessage(me, "Service", "Time for a check-up")
        logIn(app, me, "secret12").findViewById<View>(R.id.home_news).performClick()
        val alert = follow(app, 2) as FragmentActivity
        follow(app)

        val faults = list(alert, DeviceAlertErrorFragment::class.java)
        assertEquals(30, faults.adapter!!.itemCount) // J43: first page of 30
        (faults.parent as SmartRefreshLayout).autoLoadMore()
        follow(app, 2)
        assertEquals(31, faults.adapter!!.itemCount)
        faults.getChildAt(0).performClick()
        assertTrue(follow(app) is H5Activity)
        assertArrayEquals(intArrayOf(31, 30, 2, 2), Stand.api.messageCounts(me))
        assertEquals(View.INVISIBLE, faults.getChildAt(0).findViewById<View>(R.id.read).visibility)

        faults.getChildAt(1).performLongClick() // J44
        follow(app)
        clickInDialog(R.id.confirm)
        follow(app)
        assertEquals(30, faults.adapter!!.itemCount)
        assertArrayEquals(intArrayOf(30, 29, 2, 2), Stand.api.messageCounts(me))

        alert.findViewById<View>(R.id.alert_system).performClick() // J45
        follow(app)
        val messages = list(alert, DeviceAlertSystemFragment::class.java)
        assertEquals(2, messages.adapter!!.itemCount)
        messages.getChildAt(0).performClick()
        assertTrue(follow(app) is H5Activity)
        assertArrayEquals(intArrayOf(30, 29, 2, 1), Stand.api.messageCounts(me))
        messages.getChildAt(1).performLongClick() // J46
        follow(app)
        clickInDialog(R.id.confirm)
        follow(app)
        assertEquals(1, messages.adapter!!.itemCount)
        assertArrayEquals(intArrayOf(30, 29, 1, 0), Stand.api.messageCounts(me))
    }
}
