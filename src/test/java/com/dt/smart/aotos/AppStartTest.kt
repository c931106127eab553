/*
 * Checks the cold start under Robolectric. The application is App, and its initializer has run.
 * Launching shows SplashActivity with exactly one content view. follow(app, 2) then yields
 * HomeActivity, and by that time the splash is finishing.
 */
package com.dt.smart.aotos

import android.view.ViewGroup
import com.dt.smart.aotos.startup.AppInitializer
import com.dt.smart.aotos.ui.home.HomeActivity
import com.dt.smart.aotos.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun launcherShowsSplashThenHandsOnToMain() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App)
        assertTrue(AppInitializer.hasInit.get())

        val splash = launch(app)
        assertTrue(splash is SplashActivity)
        assertEquals(1, splash.findViewById<ViewGroup>(android.R.id.content).childCount)

        val home = follow(app, 2)
        assertTrue(home is HomeActivity)
        assertTrue(splash.isFinishing)
    }
}
