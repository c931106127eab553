package com.dt.smart.aotos.ui.me

import android.app.Activity
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dt.smart.aotos.R
import com.dt.smart.aotos.Stand
import com.dt.smart.aotos.addRide
import com.dt.smart.aotos.await
import com.dt.smart.aotos.const_.Global
import com.dt.smart.aotos.follow
import com.dt.smart.aotos.loginToMe
import com.dt.smart.aotos.router.RouterPath
import com.dt.smart.aotos.rowViews
import com.dt.smart.aotos.shownTexts
import com.dt.smart.aotos.tap
import com.dt.smart.aotos.ui.about.AboutAppAct
import com.dt.smart.aotos.ui.me.faq.FaqAct
import com.dt.smart.aotos.ui.me.medal.MedalActivity
import com.dt.smart.aotos.ui.web.H5Activity
import com.jalrofen.lib_common.router.routeNavigation
import org.junit.Assert.assertEquals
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
     * J62: clear cache; J77, J80: About's version, user agreement and privacy pages; J78: the FAQ and an answer.
     */
    @Test
    fun meTabJobs() {
        Stand.api.createAccount("medal@example.com", "secret12")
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

        home.tap(R.id.about_layout)
        val about = follow(app) as AboutAppAct
        assertEquals("Version 1.0.1.10", about.findViewById<TextView>(R.id.edition).text.toString())
        about.tap(R.id.xieyi)
        assertEquals("https://files.app.example/en/userAgreement.html", url(follow(app) as H5Activity))
        about.tap(R.id.conceal)
        assertEquals("https://files.app.example/en/privacy.html", url(follow(app) as H5Activity))

        // No screen routes to the FAQ: it is opened by its route.
        routeNavigation(RouterPath.ROUTER_FAQ)
        val faq = follow(app) as FaqAct
        await { faq.findViewById<RecyclerView>(R.id.rv).adapter!!.itemCount == 6 }
        val questions = rows(faq, R.id.rv)
        assertEquals("Why can't the app find my bike?", questions[1].findViewById<TextView>(R.id.title).text.toString())
        questions[1].performClick()
        assertEquals("https://files.app.example/h5.html?type=3&id=2&userId=${Global.user!!.id}", url(follow(app) as H5Activity))
    }
}
