/*
 * Drives login and logout through the real screens under Robolectric against Stand.api, from
 * launch to HomeActivity. It checks toasts, Global's logged-in state and the bikes Room holds for
 * the user. login walks launch, the empty device page and LoginAct, fills the form and taps Log
 * in, leaving the outcome to the caller's next follow. accountWithBike uses post to log in and
 * bind a bike directly over HTTP before the app runs, so the app's own login has bikes to load.
 * Each test creates its own account under a distinct address or number.
 */
package com.dt.smart.aotos.ui

import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.viewpager2.widget.ViewPager2
import com.dt.smart.aotos.AppRunner
import com.dt.smart.aotos.R
import com.dt.smart.aotos.Stand
import com.dt.smart.aotos.const_.Global
import com.dt.smart.aotos.follow
import com.dt.smart.aotos.lastToast
import com.dt.smart.aotos.launch
import com.dt.smart.aotos.permission.PermissionManager
import com.dt.smart.aotos.persistence.room.db.RoomManager
import com.dt.smart.aotos.ui.bind.search.BleSearchAct
import com.dt.smart.aotos.ui.home.HomeActivity
import com.dt.smart.aotos.ui.login.LoginAct
import com.dt.smart.aotos.ui.login.verify.LoginVerifyAct
import com.dt.smart.aotos.ui.me.user.UserAct
import com.dt.smart.aotos.widget.dialog.LoadingDialog
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J50, J02 (after login), J06 (logged in), J51-J53, J67: logging in and out from the app's start. */
@RunWith(AppRunner::class)
class LoginJobTest {
    private val app = RuntimeEnvironment.getApplication()

    /** From the start: the empty device page's Log in, the account and password typed, Log in tapped. */
    private fun login(account: String, password: String): LoginAct {
        launch(app)
        follow(app, 2)!!.findViewById<Button>(R.id.login_binding).performClick()
        val login = follow(app) as LoginAct
        login.findViewById<EditText>(R.id.account_et).setText(account)
        login.findViewById<EditText>(R.id.pwd_et).setText(password)
        // The tap's result is not awaited here; callers follow for the next screen or toast, and
        // the returned LoginAct lets them retype and tap again.
        login.findViewById<Button>(R.id.login_btn).performClick()
        return login
    }


    @Test
    fun j50LoginWithEmailThenSearchAndBind() {
        Stand.api.createAccount("rider@example.com", "secret12")
        // The address lacks the ending of the real one, so the app's own format check rejects it
        // with error_01 before any request.
        val login = login("rider@example", "secret12")
        follow(app, 4) // also past the button's 600 ms guard against double taps
        assertEquals(app.getString(R.string.error_01), lastToast()) // malformed: nothing sent
        login.findViewById<EditText>(R.id.account_et).setText("rider@example.com")
        // The account exists but the password is wrong, so the server refuses, the user stays
        // logged out and error_50011 is shown.
        login.findViewById<EditText>(R.id.pwd_et).setText("wrong-pass")
        login.findViewById<Button>(R.id.login_btn).performClick()
        follow(app, 4)
        assertFalse(Global.isLogin())
        assertEquals(app.getString(R.string.error_50011), lastToast())

        // Only the password is retyped; the account text from the previous try is kept.
        login.findViewById<EditText>(R.id.pwd_et).setText("secret12")
        login.findViewById<Button>(R.id.login_btn).performClick()
        val home = follow(app, 3) as HomeActivity
        assertTrue(Global.isLogin())
        assertEquals("rider@example.com", Global.user?.email)
        // Once logged in, the Register button becomes the search-and-bind entry and login_binding
        // is hidden.
        val entry = home.findViewById<Button>(R.id.register) // J06, logged in
        assertEquals(View.GONE, home.findViewById<Button>(R.id.login_binding).visibility)
        assertEquals(app.getString(R.string.search_bind), entry.text)
        // Bluetooth permissions are granted before the tap, which is then expected to open
        // BleSearchAct.
        shadowOf(app).grantPermissions(*PermissionManager.getBluetoothPermission().toTypedArray())
        entry.performClick()
        assertTrue(follow(app) is BleSearchAct)
    }

    @Test
    fun j50j02LoginWithPhoneLoadsMyBikes() {
        // The bike is bound on the server before the app logs in, so everything asserted below
        // must have come down through the app's login.
        accountWithBike("13800000002")
        login("13800000002", "secret12")
        val home = follow(app, 4) as HomeActivity
        // Room is queried by the logged-in user's id; the one car must carry the name from the
        // bind request and the four model entries of AB, in order.
        val cars = RoomManager.carDeviceDao.queryCarByUser(Global.user!!.id!!)
        assertEquals(listOf("My AB"), cars.map { it.carName })
        assertEquals(listOf("Wheel size", "Battery", "Motor", "Top speed"), cars.single().modelInfoList!!.map { it.enKey })
        assertEquals(1, Global.carCount)
        assertEquals(1, home.findViewById<ViewPager2>(R.id.main_view_pager2).currentItem) // the device page
    }

    @Test
    fun j51j52j53LoginWithSmsCode() {
        val phone = "13800000003"
        Stand.api.createAccount(phone, "secret12")
        launch(app)
        follow(app, 2)!!.findViewById<Button>(R.id.login_binding).performClick()
        // LoginAct's code_login_btn opens LoginVerifyAct, whose own login button has the same id
        // and is used below.
        follow(app)!!.findViewById<View>(R.id.code_login_btn).performClick()
        val verify = follow(app) as LoginVerifyAct
        // The first image code is waited for; its id sits in img_code_et's tag, and
        // Stand.api.captchaCode turns an id into its answer.
        follow(app, 2)
        val imgCode = verify.findViewById<EditText>(R.id.img_code_et)
        val first = imgCode.tag as String
        verify.findViewById<View>(R.id.exchange_btn).performClick() // J51
        follow(app, 2)
        assertNotEquals(first, imgCode.tag)
        // The answer is looked up only after the exchange, because the tag now holds the new id.
        val captcha = Stand.api.captchaCode(imgCode.tag as String)!!

        verify.findViewById<EditText>(R.id.phone_et).setText(phone) // J52
        // An extra digit makes the image answer wrong, so no SMS code is recorded for the phone
        // and error_50015 is shown.
        imgCode.setText(captcha + "9")
        val send = verify.findViewById<Button>(R.id.send_code)
        send.performClick()
        follow(app, 4)
        assertNull(Stand.api.lastCode(phone))
        assertEquals(app.getString(R.string.error_50015), lastToast())
        imgCode.setText(captcha)
        send.performClick()
        follow(app, 2)
        val code = Stand.api.lastCode(phone)!!
        // Once a code is sent, send_code is disabled.
        assertFalse(send.isEnabled)
        assertFalse(ShadowDialog.getShownDialogs().any { it is LoadingDialog && it.isShowing }) // the code can be typed

        val codeEt = verify.findViewById<EditText>(R.id.verify_code_et) // J53
        val loginBtn = verify.findViewById<Button>(R.id.code_login_btn)
        // The reversed code plus one digit is one character longer than the real code, so it can
        // never match; the login is refused with error_50013.
        codeEt.setText(code.reversed() + "1")
        loginBtn.performClick()
        follow(app, 4)
        assertFalse(Global.isLogin())
        assertEquals(app.getString(R.string.error_50013), lastToast())
        codeEt.setText(code)
        loginBtn.performClick()
        assertTrue(follow(app, 3) is HomeActivity)
        assertEquals(phone, Global.user?.phone)
    }

    @Test
    fun j67LogoutThenTheLoginFormIsRefilled() {
        accountWithBike("13800000004")
        login("13800000004", "secret12")
        val home = follow(app, 4) as HomeActivity
        // Kept before logging out so Room can afterwards be checked for this user's cars.
        val userId = Global.user!!.id!!
        // The Me tab, then the name row, lead to UserAct.
        home.findViewById<View>(R.id.fragment_me).performClick()
        follow(app)
        home.findViewById<View>(R.id.name).performClick()
        val user = follow(app) as UserAct
        user.findViewById<View>(R.id.quit_login).performClick()
        // The logout confirmation is found by its tag, and its right button confirms.
        follow(app)
        (user.supportFragmentManager.findFragmentByTag("logout_dialog") as DialogFragment)
            .requireDialog().findViewById<View>(R.id.dialog_confirm_right).performClick()
        // Logging out returns to HomeActivity with this user's cars deleted from Room and the
        // pager back on page 0, the page shown without a bike.
        val back = follow(app, 2) as HomeActivity
        assertFalse(Global.isLogin())
        assertEquals(emptyList<Any>(), RoomManager.carDeviceDao.queryCarByUser(userId))
        assertEquals(0, back.findViewById<ViewPager2>(R.id.main_view_pager2).currentItem)

        // The login form must open filled with the last account and password used.
        back.findViewById<Button>(R.id.login_binding).performClick()
        val login = follow(app) as LoginAct
        assertEquals("13800000004", login.findViewById<EditText>(R.id.account_et).text.toString())
        assertEquals("secret12", login.findViewById<EditText>(R.id.pwd_et).text.toString())
    }

    /** A phone account with a bike bound to it on the API stand-in (outside the app), its Bluetooth use granted. */
    private fun accountWithBike(phone: String) {
        Stand.api.createAccount(phone, "secret12")
        // The token is taken from the login reply's JSON by a regex; a reply without it fails the
        // test at the !!.
        val token = Regex("\"token\":\"(\\w+)\"")
            .find(post("user/login", """{"phone":"$phone","password":"secret12"}""", null))!!.groupValues[1]
        // The bind request carries that token as a Bearer header and names model AB and the bike
        // name My AB that the login test later expects.
        post("bike/bluetooth/bind", """{"modelCode":"AB","btTypeId":"1","bt":"A4:C1:38:00:00:02","carName":"My AB"}""", token)
        shadowOf(app).grantPermissions(*PermissionManager.getBluetoothPermission().toTypedArray())
    }

    /** A request to the API stand-in outside the app, to give the account a bound bike. */
    private fun post(path: String, body: String, token: String?): String {
        // Paths are appended to baseUrl without a leading slash, so baseUrl must end with one.
        val c = URL(Stand.api.baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
        // Writing and closing the body before inputStream is read is what sends the POST.
        c.outputStream.use { it.write(body.toByteArray()) }
        // A reply without "code":200 fails the test, with the reply as the message; an HTTP error
        // status already throws when inputStream is read.
        return c.inputStream.use { String(it.readBytes()) }.also { assertTrue(it, it.contains("\"code\":200")) }
    }
}
