package com.dt.smart.aotos

import android.os.Looper
import android.view.ViewGroup
import com.dt.smart.aotos.startup.AppInitializer
import com.dt.smart.aotos.ui.splash.SplashActivity
import com.therouter.router.Navigator
import com.therouter.router.defaultNavigationCallback
import com.therouter.router.interceptor.NavigationCallback
import com.therouter.router.matchRouteMap
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun launcherShowsSplashThenHandsOnToMain() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App)
        assertTrue(AppInitializer.hasInit.get())
        val routed = mutableListOf<String?>()
        defaultNavigationCallback(object : NavigationCallback() {
            override fun onFound(navigator: Navigator) {
                routed += navigator.url
            }
        })

        val splash = launch(app)
        assertTrue(splash is SplashActivity)
        assertEquals(1, splash.findViewById<ViewGroup>(android.R.id.content).childCount)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(listOf("/app/main"), routed)
        assertEquals("com.dt.smart.aotos.ui.home.HomeActivity", matchRouteMap("/app/main")!!.className)
        assertTrue(splash.isFinishing)
    }
}
