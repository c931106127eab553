package com.dt.smart.aotos

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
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
        var showing: Activity? = launch(app)
        while (showing != null) {
            show(showing)
            showing = follow(app, 2)
        }
    }

    /** Prints the activity showing and saves its window. */
    private fun show(showing: Activity) {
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
            Thread {
                Thread.sleep(120_000)
                println("Stopped: the app did not settle within 120 s (the last screen printed is the one showing)")
                Runtime.getRuntime().halt(2)
            }.apply { isDaemon = true }.start()
            val result = JUnitCore.runClasses(StartApp::class.java)
            result.failures.forEach { println(it.trace) }
            api.stop()
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
