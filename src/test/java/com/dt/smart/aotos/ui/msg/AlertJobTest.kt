/*
 * Drives the message screen end to end: it seeds an account with faults and system messages
 * through Stand.api, signs in, opens the screen from the dashboard's icon and checks both the
 * lists and the server's counts after paging, opening, deleting and marking all read. list finds a
 * page's RecyclerView by its fragment's class, and assertCounts waits for the server, so each UI
 * step is followed by follow or until before its effect is checked.
 */
package com.dt.smart.aotos.ui.msg

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dt.smart.aotos.AppRunner
import com.dt.smart.aotos.R
import com.dt.smart.aotos.Stand
import com.dt.smart.aotos.clickInDialog
import com.dt.smart.aotos.follow
import com.dt.smart.aotos.logIn
import com.dt.smart.aotos.next
import com.dt.smart.aotos.recreate
import com.dt.smart.aotos.until
import com.jalrofen.lib_common.R as CommonR
import com.dt.smart.aotos.ui.device.alert.error.DeviceAlertErrorFragment
import com.dt.smart.aotos.ui.device.alert.system.DeviceAlertSystemFragment
import com.dt.smart.aotos.ui.web.H5Activity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J43-J47 from the app's start: the dashboard's news icon, fault alerts and system messages paged, opened, deleted, all read. */
@RunWith(AppRunner::class)
class AlertJobTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The list of the alert screen's page. */
    private fun list(alert: FragmentActivity, page: Class<*>): RecyclerView =
        alert.supportFragmentManager.fragments.first { page.isInstance(it) }.requireView().findViewById(R.id.rv)

    /** Fault reports, unread ones, system messages, unread ones, as the server holds them. */
    private fun assertCounts(me: String, vararg n: Int) {
        // Polls first and asserts after, so a timeout fails with the expected and actual arrays
        // shown. The order is fault total, unread faults, system total, unread system messages.
        until(app) { Stand.api.messageCounts(me).contentEquals(n) }
        assertArrayEquals(n, Stand.api.messageCounts(me))
    }

    @Test
    fun alertsPagedOpenedDeletedFromTheDashboard() {
        val me = "alerts@example.com"
        Stand.api.createAccount(me, "secret12")
        val bike = Stand.api.bindBike(me, "AB", "A4:C1:38:00:00:01", "Blue")
        // 31 faults is one more than a page, so the second page must load. The codes cycle E01 to
        // E09.
        repeat(31) { Stand.api.addFault(bike, "E0${it % 9 + 1}") }
        Stand.api.addSystemMessage(me, "Service", "Time for a check-up")
        logIn(app, me, "secret12").findViewById<View>(R.id.home_news).performClick()
        val alert = next(app) as FragmentActivity
        follow(app)

        val faults = list(alert, DeviceAlertErrorFragment::class.java)
        assertTrue(until(app) { faults.adapter!!.itemCount == 30 }) // J43: first page of 30
        (faults.parent as SmartRefreshLayout).autoLoadMore()
        assertTrue(until(app) { faults.adapter!!.itemCount == 31 })
        faults.getChildAt(0).performClick()
        assertTrue(follow(app) is H5Activity)
        // Opening the first fault marks it read, leaving 30 unread of 31. Two system messages are
        // expected here although the test added one.
        assertCounts(me, 31, 30, 2, 2)
        assertEquals(View.INVISIBLE, faults.getChildAt(0).findViewById<View>(R.id.read).visibility)

        faults.getChildAt(1).performLongClick() // J44
        // The long click shows a confirm dialog, and follow lets it appear before clickInDialog.
        follow(app)
        clickInDialog(R.id.confirm)
        assertTrue(until(app) { faults.adapter!!.itemCount == 30 })
        // The deleted row was unread, so the fault total and the unread count each drop by one.
        assertCounts(me, 30, 29, 2, 2)

        alert.findViewById<View>(R.id.alert_system).performClick() // J45
        follow(app)
        val messages = list(alert, DeviceAlertSystemFragment::class.java)
        assertTrue(until(app) { messages.adapter!!.itemCount == 2 })
        messages.getChildAt(0).performClick()
        assertTrue(follow(app) is H5Activity)
        // Opening the first system message lowers the unread system count from 2 to 1.
        assertCounts(me, 30, 29, 2, 1)
        Stand.api.addSystemMessage(me, "Service", "Tyres checked") // unread, as the list was loaded before it
        // The mark-all action is clicked only once the toolbar shows it.
        assertTrue(until(app) { alert.findViewById<Toolbar>(CommonR.id.tool_bar).menu.findItem(CommonR.id.tool_bar_action).isVisible })
        shadowOf(alert).clickMenuItem(CommonR.id.tool_bar_action) // J47: mark all read
        // The server now holds 3 system messages, all read, while the list still shows 2.
        assertCounts(me, 30, 29, 3, 0)
        assertTrue(until(app) { messages.getChildAt(1).findViewById<View>(R.id.readStatus).visibility == View.INVISIBLE }) // its dot cleared
        messages.getChildAt(1).performLongClick() // J46
        follow(app)
        clickInDialog(R.id.confirm)
        assertTrue(until(app) { messages.adapter!!.itemCount == 1 })
        // Deleting a read message lowers only the total, from 3 to 2.
        assertCounts(me, 30, 29, 2, 0)
    }

    @Test
    fun allReadAfterTheAlertScreenIsTurned() {
        val me = "turned@example.com"
        Stand.api.createAccount(me, "secret12")
        Stand.api.bindBike(me, "AB", "A4:C1:38:00:00:02", "Blue")
        Stand.api.addSystemMessage(me, "Service", "Time for a check-up")
        logIn(app, me, "secret12").findViewById<View>(R.id.home_news).performClick()
        // The screen is recreated before any tab is touched, so marking all read runs on the pages
        // the fragment manager restored.
        val alert = recreate(next(app))
        follow(app)
        alert.findViewById<View>(R.id.alert_system).performClick()
        follow(app)
        shadowOf(alert).clickMenuItem(CommonR.id.tool_bar_action) // J47 on the pages the screen restored
        // No faults were added, so both fault counts are zero, and both system messages end read.
        assertCounts(me, 0, 0, 2, 0)
    }
}
