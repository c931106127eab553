package com.dt.smart.aotos

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.dt.smart.aotos.ui.home.HomeActivity
import java.io.File
import org.robolectric.Shadows.shadowOf

/**
 * From the app's start: makes an account on the API stand-in, logs in through the empty device page's Log in and
 * the login screen, then opens the Me tab of the Home screen the app comes back to.
 */
fun loginToMe(app: Application, email: String, password: String = "secret12", create: Boolean = true): HomeActivity {
    if (create) Stand.api.createAccount(email, password)
    val back = logIn(app, email, password) as HomeActivity
    back.findViewById<RadioButton>(R.id.fragment_me).performClick()
    follow(app, 1)
    return back
}

/** Runs the main looper until [done] holds, for up to about 10 s of real time; starts no screen. */
fun await(done: () -> Boolean) {
    repeat(100) {
        if (done()) return
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
    }
    if (!done()) throw AssertionError("not done in time")
}

/** Taps the view with this id in an activity. */
fun Activity.tap(id: Int) = findViewById<View>(id).performClick()

/** The view of the dialog an activity shows under this tag. */
fun FragmentActivity.dialogView(tag: String): View =
    (supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView()

/** Hands the result a finished screen set back to the screen that started it for a result. */
fun returnResult(from: Activity, to: Activity) =
    shadowOf(to).receiveResult(from.intent, shadowOf(from).resultCode, shadowOf(from).resultIntent)

/**
 * Answers the system picker (album or camera) the app has just started from [host]: the album gets [photos] as
 * its pick, the camera writes the first to the place the app asked for.
 */
fun answerPicker(app: Application, host: Activity, vararg photos: File) {
    shadowOf(Looper.getMainLooper()).idle()
    val ask = shadowOf(app).nextStartedActivity!!
    val result = Intent()
    val uris = photos.map { android.net.Uri.fromFile(it) }
    if (ask.action == android.provider.MediaStore.ACTION_IMAGE_CAPTURE) {
        val out = ask.getParcelableExtra<android.net.Uri>(android.provider.MediaStore.EXTRA_OUTPUT)!!
        photos[0].copyTo(File(app.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), out.lastPathSegment!!))
    } else if (uris.size == 1) {
        result.data = uris[0]
    } else {
        result.clipData = android.content.ClipData.newRawUri("photos", uris[0]).apply {
            uris.drop(1).forEach { addItem(android.content.ClipData.Item(it)) }
        }
    }
    shadowOf(host).receiveResult(ask, Activity.RESULT_OK, result)
}

/** A JPEG photo of noise, [w] x [h] pixels (about 1 MB for 1600 x 1200), written to a temporary file. */
fun noisePhoto(w: Int = 1600, h: Int = 1200): File {
    val img = java.awt.image.BufferedImage(w, h, java.awt.image.BufferedImage.TYPE_INT_RGB)
    val rnd = java.util.Random(7)
    for (y in 0 until h) for (x in 0 until w) img.setRGB(x, y, rnd.nextInt(0x1000000))
    return File.createTempFile("photo", ".jpg").also { javax.imageio.ImageIO.write(img, "jpg", it) }
}

private var rideTime = System.currentTimeMillis()

/** Uploads a ride of [mileage] (tenths of a km) for an account to the API stand-in, as the app uploads the meter's. */
fun addRide(email: String, password: String, mileage: Int) {
    fun call(path: String, body: String, token: String = ""): String {
        val c = java.net.URL(Stand.api.baseUrl() + path).openConnection() as java.net.HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.setRequestProperty("Authorization", "Bearer $token")
        c.outputStream.use { it.write(body.toByteArray()) }
        return c.inputStream.reader().readText()
    }
    val login = call("user/login", """{"email":"$email","password":"$password","type":1,"version":0}""")
    val token = Regex("\"token\":\"(\\w+)\"").find(login)!!.groupValues[1]
    call("bike/track/not", """[[{"ridingDate":"${rideTime++}","ridingTime":"600","mileage":"$mileage",""" +
        """"maxSpeed":"20","timePeriod":"1","bikeId":""}]]""", token)
}

/** The texts of the toasts (and other dialogs) shown so far; SmartToast's first toast is a plain one. */
fun shownTexts(): List<String> {
    return shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).shownToasts.mapNotNull { it.view }.flatMap(::texts) +
        org.robolectric.shadows.ShadowDialog.getShownDialogs().mapNotNull { it.window?.decorView }.flatMap(::texts)
}

/** The item views of a list, each scrolled into view in turn (the screen shows only the first few). */
fun rowViews(rv: androidx.recyclerview.widget.RecyclerView): List<View> = (0 until rv.adapter!!.itemCount).map {
    rv.scrollToPosition(it)
    rv.measure(View.MeasureSpec.makeMeasureSpec(rv.width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(rv.height, View.MeasureSpec.EXACTLY))
    rv.layout(rv.left, rv.top, rv.right, rv.bottom)
    rv.findViewHolderForAdapterPosition(it)!!.itemView
}
