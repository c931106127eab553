/*
 * Drives the Home screen under AppRunner, so each test method starts from a fresh app. home()
 * launches the app and follows two activity starts to reach HomeActivity. The tests cover tab
 * switching, the privacy dialog under the zh qualifier, double back to exit, the logged-out device
 * page buttons and a rejected token. An exit is recognised by the activity finishing and by
 * ShadowProcess recording a kill of this process.
 */
package com.dt.smart.aotos

import android.os.Process
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import androidx.viewpager2.widget.ViewPager2
import com.dt.smart.aotos.const_.Global
import com.dt.smart.aotos.ui.device.DeviceFragment
import com.dt.smart.aotos.ui.device.DeviceNoneFragment
import com.dt.smart.aotos.ui.home.HomeActivity
import com.dt.smart.aotos.ui.login.LoginAct
import com.dt.smart.aotos.ui.me.MeFragment
import com.dt.smart.aotos.ui.record.RecordFragment
import com.dt.smart.aotos.ui.register.RegisterAct
import com.dt.smart.aotos.widget.adapter.PagerNaviAdapter
import com.dt.smart.aotos.widget.dialog.PrivacyDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowProcess

/** J01, J03, J04, J05, J06 (logged out), B5: the Home screen the app's start brings up. */
@RunWith(AppRunner::class)
class HomeJobTest {
    /**
     * Because AppRunner gives each method its own sandbox, this is that sandbox's application.
     */
    private val app = RuntimeEnvironment.getApplication()

    private fun home(): HomeActivity {
        launch(app)
        return follow(app, 2) as HomeActivity
    }

    /**
     * Null when no PrivacyDialog with the tag privacy_confirm is attached.
     */
    private fun privacy(home: HomeActivity) = home.supportFragmentManager.findFragmentByTag("privacy_confirm") as PrivacyDialog?

    @Test
    fun j01j04SplashToHomeWithItsPagesAndTabBar() {
        val home = home()
        assertNull(privacy(home)) // English texts: no privacy dialog
        val pager = home.findViewById<ViewPager2>(R.id.main_view_pager2)
        // The pager order is no-device, device, record and me. The record, me and device tabs map
        // to positions 2, 3 and 0, as the clicks below check.
        assertEquals(listOf(DeviceNoneFragment::class, DeviceFragment::class, RecordFragment::class, MeFragment::class),
            (pager.adapter as PagerNaviAdapter).fragments.map { it::class })
        assertEquals(0, pager.currentItem)
        home.findViewById<RadioButton>(R.id.fragment_record).performClick()
        assertEquals(2, pager.currentItem)
        home.findViewById<RadioButton>(R.id.fragment_me).performClick()
        assertEquals(3, pager.currentItem)
        home.findViewById<RadioButton>(R.id.fragment_device).performClick()
        assertEquals(0, pager.currentItem)
    }

    @Test
    @Config(qualifiers = "zh")
    fun j03PrivacyAccepted() {
        val home = home()
        // The right button accepts: the flag gets set, the dialog goes away and Home stays open.
        privacy(home)!!.requireDialog().findViewById<View>(R.id.dialog_confirm_right).performClick()
        follow(app)
        assertTrue(Global.agreePrivacy)
        assertNull(privacy(home))
        assertFalse(home.isFinishing)
    }

    @Test
    @Config(qualifiers = "zh")
    fun j03PrivacyDeclinedExits() {
        val home = home()
        // The left button declines: Home finishes and the process is killed.
        privacy(home)!!.requireDialog().findViewById<View>(R.id.dialog_confirm_left).performClick()
        assertFalse(Global.agreePrivacy)
        assertTrue(home.isFinishing)
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
    }

    @Test
    fun j05DoubleBackExits() {
        val home = home()
        home.onBackPressedDispatcher.onBackPressed()
        follow(app, 2) // past the 1500 ms window: only the hint again
        home.onBackPressedDispatcher.onBackPressed()
        // The second press comes after the window, so it shows only the quit hint toast. The third
        // press falls inside the window, so it finishes Home and kills the process.
        assertEquals(app.getString(R.string.quit_app), lastToast())
        assertFalse(home.isFinishing)
        home.onBackPressedDispatcher.onBackPressed()
        assertTrue(home.isFinishing)
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
    }

    @Test
    fun j06EmptyDevicePageOpensLoginAndRegister() {
        val home = home()
        home.findViewById<Button>(R.id.login_binding).performClick()
        // Each button starts its own screen, and follow returns the activity that was started.
        assertTrue(follow(app) is LoginAct)
        home.findViewById<Button>(R.id.register).performClick()
        assertTrue(follow(app) is RegisterAct)
    }

    @Test
    fun b5RejectedTokenLogsOutToHome() {
        Stand.api
        Global.setToken("expired") // a token the server no longer knows
        home() // asks for my bikes with it
        // After five followed starts the app is back on Home, logged out, with the error_27 toast
        // shown.
        val back = follow(app, 5)
        assertFalse(Global.isLogin())
        assertEquals(app.getString(R.string.error_27), lastToast())
        assertTrue(back is HomeActivity)
    }
}
