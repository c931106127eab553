/*
 * Edits the profile screen field by field after login and checks each change both on screen and in
 * Global.user. Nickname, city, weight and height go through the field editor, whose result
 * returnResult hands back to the profile screen. Birthday and country go through wheel dialogs
 * turned by pick, and the avatar comes from the camera, answered with a generated photo. The last
 * check reads the uploaded bytes back through Stand.api.
 */
package com.dt.smart.aotos.ui.me

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.dt.smart.aotos.R
import com.dt.smart.aotos.Stand
import com.dt.smart.aotos.answerPicker
import com.dt.smart.aotos.await
import com.dt.smart.aotos.const_.Global
import com.dt.smart.aotos.dialogView
import com.dt.smart.aotos.follow
import com.dt.smart.aotos.loginToMe
import com.dt.smart.aotos.noisePhoto
import com.dt.smart.aotos.permission.PermissionManager
import com.dt.smart.aotos.returnResult
import com.dt.smart.aotos.tap
import com.dt.smart.aotos.ui.OptItem
import com.jalrofen.lib_common.widget.wheel.RecyclerWheelPicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The profile screen from the app's start (one app start per class). */
@RunWith(RobolectricTestRunner::class)
class ProfileJobTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Turns a picker's wheel [rows] rows down, as a swipe does, and confirms. */
    private fun pick(dialog: View, wheel: Int, rows: Int) {
        // Each row is 40 dp converted to pixels with the screen density; a positive offset moves
        // down the list.
        dialog.findViewById<RecyclerWheelPicker<*>>(wheel).smoothScrollBy(0, rows * (40 * app.resources.displayMetrics.density).toInt())
        // follow(app, 1) lets the scroll settle before confirm, and again lets the dialog close
        // after it.
        follow(app, 1)
        dialog.findViewById<View>(R.id.confirm).performClick()
        follow(app, 1)
    }

    /** J64: nickname, city, weight and height; J65: birthday; J66: country; J63: avatar from the camera, compressed. */
    @Test
    fun editTheProfile() {
        // The camera permission is granted up front so the avatar pick does not stop at a request.
        shadowOf(app).grantPermissions(*PermissionManager.getTakePhotoPermission().toTypedArray())
        loginToMe(app, "profile@example.com").tap(R.id.name)
        val user = follow(app) as FragmentActivity
        assertEquals("profile", user.findViewById<TextView>(R.id.nickName).text.toString())

        for ((row, shown, value) in listOf(Triple(R.id.nick_name_layout, R.id.nickName, "Rider Joe"),
            Triple(R.id.city_layout, R.id.city, "Lyon"), Triple(R.id.weight_layout, R.id.weight, "72"),
            Triple(R.id.height_layout, R.id.height, "181"))) {
            user.tap(row)
            val info = follow(app)!!
            info.findViewById<EditText>(R.id.name).setText(value)
            info.tap(R.id.save)
            // The editor's result is delivered to the profile screen, which then shows the new
            // value.
            returnResult(info, user)
            await { user.findViewById<TextView>(shown).text.toString() == value }
            follow(app, 1)
        }
        // Weight and height are stored as numbers, the names as text.
        with(Global.user!!) { assertEquals(listOf("Rider Joe", "Lyon", 72, 181), listOf(nickName, city, weight, height)) }

        user.tap(R.id.date_layout)
        follow(app, 1)
        // Three rows down give 1993-1-1, so the year wheel starts at 1990 with month and day at 1,
        // shown without leading zeros.
        pick(user.dialogView("pick_date"), R.id.year, 3)
        await { user.findViewById<TextView>(R.id.date).text.toString() == "1993-1-1" }
        assertEquals("1993-1-1", Global.user!!.birthday)

        user.tap(R.id.country_layout)
        follow(app, 1)
        val countries = user.dialogView("country_dialog")
        // The name of the second entry is read first, since one row down selects it.
        val second = (countries.findViewById<RecyclerWheelPicker<OptItem>>(R.id.wheel_view).adapter!!.getWheelItemData(1)).optName
        pick(countries, R.id.wheel_view, 1)
        await { user.findViewById<TextView>(R.id.country).text.toString() == second }
        assertEquals(second, Global.user!!.country)

        user.tap(R.id.avatar)
        follow(app, 1)
        user.dialogView("media_pick").findViewById<View>(R.id.camera).performClick()
        val photo = noisePhoto()
        answerPicker(app, user, photo)
        await { Global.user!!.headImg != null }
        val sent = Stand.api.fileBytes(Global.user!!.headImg)!!
        // 0xFF 0xD8 opens every JPEG file, and a size below the photo's shows the upload was
        // compressed.
        assertTrue(sent.size < photo.length() && sent[0] == 0xFF.toByte() && sent[1] == 0xD8.toByte())
    }
}
