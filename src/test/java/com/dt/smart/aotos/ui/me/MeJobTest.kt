package com.dt.smart.aotos.ui.me

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dt.smart.aotos.R
import com.dt.smart.aotos.Stand
import com.dt.smart.aotos.addRide
import com.dt.smart.aotos.await
import com.dt.smart.aotos.const_.Global
import com.dt.smart.aotos.dialogView
import com.dt.smart.aotos.follow
import com.dt.smart.aotos.loginToMe
import com.dt.smart.aotos.rowViews
import com.dt.smart.aotos.shownTexts
import com.dt.smart.aotos.tap
import com.dt.smart.aotos.turn
import com.dt.smart.aotos.ui.about.AboutAppAct
import com.dt.smart.aotos.ui.me.faq.FaqAct
import com.dt.smart.aotos.ui.me.medal.MedalActivity
import com.dt.smart.aotos.ui.web.H5Activity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Me tab from the app's start (one app start per class): header, medals, cache, About and its pages, FAQ. */
@RunWith(RobolectricTestRunner::class)
class MeJobTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun url(page: Activity) = shadowOf(page.findViewById<WebView>(R.id.web_view)).lastLoadedUrl

    private fun rows(screen: Activity, list: Int) = rowViews(screen.findViewById(list))

    /**
     * J61, J76: 500.1 km ridden shows LV3 in the header and the first three of six medals earned;
     * J62: clear cache; J77, J80: About's version, user agreement and privacy pages; J78: the FAQ and an answer;
     * J76 again with the bike's unit set to miles.
     */
    @Test
    fun meTabJobs() {
        Stand.rider("medal@example.com").clearTrips() // the meter's bike, for J76 in miles
        addRide("medal@example.com", "secret12", 5001)
        val home = loginToMe(app, "medal@example.com", create = false)
        assertEquals("medal", home.findViewById<TextView>(R.id.name).text.toString())
        await { home.findViewById<TextView>(R.id.medal_num).text.toString() == "LV3" }

        home.tap(R.id.medal_see_more)
        val medals = follow(app) as MedalActivity
        await { medals.findViewById<RecyclerView>(R.id.medal_rv).adapter!!.itemCount == 6 }
        val images = rows(medals, R.id.medal_rv).map {
            shadowOf(it.findViewById<ImageView>(R.id.medal_img).drawable).createdFromResId
        }
        assertEquals(listOf(R.mipmap.lv1, R.mipmap.lv2, R.mipmap.lv3, R.mipmap.lv4_grey, R.mipmap.lv5_grey,
            R.mipmap.lv6_grey), images)

        home.tap(R.id.clear_layout)
        follow(app, 1)
        assertTrue(shownTexts().contains(app.getString(R.string.clear_cache_success)))
        assertFalse(File(app.cacheDir, "okCache/journal").exists()) // the HTTP cache's

        home.tap(R.id.about_layout)
        val about = follow(app) as AboutAppAct
        assertEquals("Version 1.0.1.10", about.findViewById<TextView>(R.id.edition).text.toString())
        about.tap(R.id.xieyi)
        assertEquals("https://files.app.example/en/userAgreement.html", url(follow(app) as H5Activity))
        about.tap(R.id.conceal)
        assertEquals("https://files.app.example/en/privacy.html", url(follow(app) as H5Activity))

        home.tap(R.id.faq_layout)
        val faq = follow(app) as FaqAct
        await { faq.findViewById<RecyclerView>(R.id.rv).adapter!!.itemCount == 6 }
        val questions = rows(faq, R.id.rv)
        assertEquals("Why can't the app find my bike?", questions[1].findViewById<TextView>(R.id.title).text.toString())
        questions[1].performClick()
        assertEquals("https://files.app.example/h5.html?type=3&id=2&userId=${Global.user!!.id}", url(follow(app) as H5Activity))

        home.tap(R.id.fragment_device) // J76 in miles, chosen in the bike's settings: the 10 km medal reads 6.2mi
        Stand.connected(app)
        home.tap(R.id.car_set)
        val settings = follow(app) as FragmentActivity
        settings.tap(R.id.unit_set_layout)
        follow(app)
        val unit = settings.dialogView("unit")
        turn(unit.findViewById(R.id.wheel_view), 1)
        unit.findViewById<View>(R.id.confirm).performClick()
        await { !Global.isKm() }
        home.tap(R.id.fragment_me)
        follow(app)
        home.tap(R.id.medal_see_more)
        val inMiles = follow(app) as MedalActivity
        await { rows(inMiles, R.id.medal_rv).firstOrNull()?.findViewById<TextView>(R.id.lv_num_unit)?.text == "6.2mi" }
    }
}
