/*
 * Checks in one test the rules the Me screens apply: medal levels from the total distance, input
 * checks in the profile field editor, the password form's checks, and the lists of the birthday
 * and country pickers. Medal levels come straight from new MeVM and MedalVM instances built on the
 * app's ApiProxy, while the other rules are driven through screens and dialogs. Ride distance
 * accumulates across the loop, so each pair adds to the total before it. The pickers are shown on
 * the password screen, which stays open as their host.
 */
package com.dt.smart.aotos.ui.me

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.dt.smart.aotos.R
import com.dt.smart.aotos.addRide
import com.dt.smart.aotos.await
import com.dt.smart.aotos.follow
import com.dt.smart.aotos.loginToMe
import com.dt.smart.aotos.net.api.ApiProxy
import com.dt.smart.aotos.shownTexts
import com.dt.smart.aotos.tap
import com.dt.smart.aotos.ui.OptItem
import com.dt.smart.aotos.ui.me.medal.MedalVM
import com.dt.smart.aotos.utils.LocalFileUtil
import com.dt.smart.aotos.widget.dialog.PickCountryDialog
import com.dt.smart.aotos.widget.dialog.PickDateDialog
import com.jalrofen.lib_common.router.routeNavigation
import com.jalrofen.lib_common.widget.wheel.RecyclerWheelPicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The rules the Me jobs rest on (one app start per class, so one test of grouped cases). */
@RunWith(RobolectricTestRunner::class)
class MeRulesTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Opens the profile field editor of [type] (0 name, 2 kg, 3 cm) on [input], enters [text] and taps Save. */
    private fun edit(type: Int, text: String, input: String = "1"): Activity {
        // The editor is opened by route, not from the profile screen, so each case starts on a
        // fresh editor.
        routeNavigation("/me/user/info") { withInt("type", type); withString("input", input) }
        val info = follow(app)!!
        info.findViewById<EditText>(R.id.name).setText(text)
        // Save is tapped only when enabled, so an empty name leaves the editor open with Save
        // disabled, which the last case reads.
        if (info.findViewById<View>(R.id.save).isEnabled) info.tap(R.id.save)
        follow(app, 1)
        return info
    }

    private fun wheel(dialog: androidx.fragment.app.DialogFragment, id: Int) =
        dialog.requireView().findViewById<RecyclerWheelPicker<OptItem>>(id)

    @Test
    fun meRules() {
        val home = loginToMe(app, "rules@example.com")

        // Medal levels: strictly above 100, 1000, 5000, 10000, 50000 and 100000 (tenths of a km), in the header
        // level and in the medal list alike.
        val me = MeVM(KoinJavaComponent.get(ApiProxy::class.java))
        val medals = MedalVM(KoinJavaComponent.get(ApiProxy::class.java))
        // Each pair adds a ride in tenths of a km to the running total: 100 is not above 100, so
        // level 0; 101 gives 1; 1000 still 1; 1001 gives 2; 5001 gives 3; 10001 gives 4; 50001
        // gives 5; 100000 still 5; 100002 gives 6.
        for ((add, level) in listOf(100 to 0, 1 to 1, 899 to 1, 1 to 2, 4000 to 3, 5000 to 4, 40000 to 5, 49999 to 5,
            2 to 6)) {
            addRide("rules@example.com", "secret12", add)
            // Both values are reset to markers no answer gives, so the wait ends only on fresh
            // results.
            me.medalLevel.value = -1
            medals.medalLevel.value = null
            me.getMedal()
            medals.getMedal()
            await { me.medalLevel.value != -1 && medals.medalLevel.value != null }
            assertEquals(level, me.medalLevel.value)
            // Medal i from 1 to 6 is earned exactly when i is at most the level; level 2 gives
            // true, true, then four false.
            assertEquals((1..6).map { it <= level }, medals.medalLevel.value!!.map { it.data })
        }

        // Weight and height: whole numbers of at least 0; a name is trimmed, and Save needs some text.
        for (bad in listOf("70.5", "-3", "abc")) {
            val info = edit(2, bad)
            assertFalse(info.isFinishing)
            assertEquals(app.getString(R.string.input_error), shownTexts().last())
        }
        // Accepted input comes back as the result with its type; 0 is allowed for height, and the
        // name loses its outer spaces.
        for ((type, text, result) in listOf(Triple(3, "0", "0"), Triple(2, "65", "65"), Triple(0, "  Joe ", "Joe"))) {
            val info = edit(type, text)
            assertTrue(info.isFinishing)
            assertEquals(Activity.RESULT_OK, shadowOf(info).resultCode)
            assertEquals(type, shadowOf(info).resultIntent.getIntExtra("type", -1))
            assertEquals(result, shadowOf(info).resultIntent.getStringExtra("result"))
        }
        assertFalse(edit(0, "").findViewById<View>(R.id.save).isEnabled)

        // Password: each field at least 6, the new one 6 to 20 without spaces and confirmed, the old one right.
        home.tap(R.id.pwd_layout)
        val pwd = follow(app)!!
        fun change(old: String, new: String, confirm: String): Boolean {
            pwd.findViewById<EditText>(R.id.old_pwd).setText(old)
            pwd.findViewById<EditText>(R.id.pwd).setText(new)
            pwd.findViewById<EditText>(R.id.confirm_pwd).setText(confirm)
            follow(app, 1)
            val enabled = pwd.findViewById<View>(R.id.confirm_revise_pwd).isEnabled
            if (enabled) pwd.tap(R.id.confirm_revise_pwd)
            follow(app, 4)
            return enabled
        }
        // A five-character new password keeps the button disabled.
        assertFalse(change("secret12", "abc12", "abc12"))
        // A space passes the button's check and is refused only after the tap, with error_32.
        assertTrue(change("secret12", "new pass", "new pass"))
        assertEquals(app.getString(R.string.error_32), shownTexts().last())
        // A confirmation that differs from the new password gives error_03.
        assertTrue(change("secret12", "newpass1", "newpass2"))
        assertEquals(app.getString(R.string.error_03), shownTexts().last())
        assertTrue(change("wrong-old", "newpass1", "newpass1"))
        // A wrong old password passes the form's own checks and is refused later, so the message
        // is awaited.
        await { shownTexts().last() == app.getString(R.string.error_50034) }

        // Birthday picker: 1900 to 2020; February has 29 days in 2000 and 28 in 1900; months and days count from 1.
        val host = pwd as FragmentActivity
        var picked: List<Int>? = null
        // The picker starts on 29 February 2000, and the observer receives year, month and day on
        // confirm.
        val date = PickDateDialog().apply { setDate(2000, 1, 29); pickDateObserver = { y, m, d -> picked = listOf(y, m, d) } }
        date.show(host.supportFragmentManager, "date")
        follow(app, 1)
        // 1900 to 2020 inclusive is 121 years.
        assertEquals(121, wheel(date, R.id.year).adapter!!.wheelItemCount)
        assertEquals(29, wheel(date, R.id.day).adapter!!.wheelItemCount)
        // 100 rows of 40 dp, converted to pixels, move the year from 2000 to 1900.
        wheel(date, R.id.year).smoothScrollBy(0, -100 * (40 * app.resources.displayMetrics.density).toInt())
        follow(app, 2)
        // 1900 is not a leap year, so February drops to 28 days and the day moves from 29 to 28.
        assertEquals(28, wheel(date, R.id.day).adapter!!.wheelItemCount)
        date.requireView().findViewById<View>(R.id.confirm).performClick()
        assertEquals(listOf(1900, 2, 28), picked)

        // Country picker: the local list by its English names, the current country preselected.
        val names = LocalFileUtil.countryList!!.map { it.en }
        var country: String? = null
        // The constructor takes the current country's name, here the third, which the picker
        // preselects.
        val countries = PickCountryDialog(names[2]).apply { onSelectItem = { country = it } }
        countries.show(host.supportFragmentManager, "country")
        follow(app, 1)
        // The wheel lists every English name in the file's order.
        assertEquals(names, (0 until names.size).map { wheel(countries, R.id.wheel_view).adapter!!.getWheelItemData(it).optName })
        countries.requireView().findViewById<View>(R.id.confirm).performClick()
        // Confirming without a turn returns the preselected country.
        assertEquals(names[2], country)
    }
}
