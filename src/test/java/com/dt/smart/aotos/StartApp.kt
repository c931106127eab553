package com.dt.smart.aotos

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command: the app from its launcher under Robolectric, talking to the API server stand-in.
 * Each screen that the app starts is brought up in turn, as the system would; the one showing at the end is
 * printed and its window saved as a PNG.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        var showing: Activity = launch(app)
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            val next = shadowOf(app).nextStartedActivity ?: return@repeat
            val type = runCatching { Class.forName(next.component!!.className) }.getOrNull()
            if (type == null) {
                println("Not in the build yet: ${next.component!!.className} (started by ${showing.javaClass.simpleName})")
                return@repeat
            }
            @Suppress("UNCHECKED_CAST")
            showing = Robolectric.buildActivity(type as Class<Activity>, next).setup().get()
        }
        val view = showing.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val png = File("target/start.png").absoluteFile
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Showing: ${showing.javaClass.name}")
        println("Window saved: $png")
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false")
            val api = standin.server.ApiServer.start()
            System.setProperty("aotos.base.url", api.baseUrl())
            val result = JUnitCore.runClasses(StartApp::class.java)
            result.failures.forEach { println(it.trace) }
            api.stop()
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
