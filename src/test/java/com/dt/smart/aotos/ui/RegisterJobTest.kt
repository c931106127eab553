/*
 * Runs registration from launch through the empty device page's Register into RegisterAct, by
 * email and by phone. The email path checks that mismatched passwords stop the request, and that
 * RegisterSuccessAct can resend the mail code and go back to change the address. The phone path
 * needs a solved image code, the terms box and the right SMS code, then ends on LoginAct where the
 * new account logs in. Sent codes are read back through Stand.api.lastCode.
 */
package com.dt.smart.aotos.ui

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import com.dt.smart.aotos.AppRunner
import com.dt.smart.aotos.R
import com.dt.smart.aotos.Stand
import com.dt.smart.aotos.const_.Global
import com.dt.smart.aotos.follow
import com.dt.smart.aotos.lastToast
import com.dt.smart.aotos.launch
import com.dt.smart.aotos.ui.home.HomeActivity
import com.dt.smart.aotos.ui.login.LoginAct
import com.dt.smart.aotos.ui.register.RegisterAct
import com.dt.smart.aotos.ui.register.success.RegisterSuccessAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** J57-J60: registering from the app's start, through the empty device page's Register. */
@RunWith(AppRunner::class)
class RegisterJobTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun register(): RegisterAct {
        // Touched before launch so its first access happens before the app starts; the value
        // itself is unused.
        Stand.api
        launch(app)
        follow(app, 2)!!.findViewById<Button>(R.id.register).performClick()
        return follow(app) as RegisterAct
    }

    @Test
    fun j57j59j60RegisterByEmailResendAndChangeTheEmail() {
        val register = register()
        register.findViewById<EditText>(R.id.email).setText("new.rider@example.com")
        register.findViewById<EditText>(R.id.pwd).setText("secret12")
        register.findViewById<EditText>(R.id.confirm_pwd).setText("secret13")
        // The terms box is ticked here, so the password mismatch is the only thing left to stop
        // the request.
        register.findViewById<CheckBox>(R.id.protocol_agree_cb).isChecked = true
        register.findViewById<Button>(R.id.register).performClick()
        assertTrue(follow(app, 4) == null) // the passwords differ: nothing is sent
        assertEquals(app.getString(R.string.error_03), lastToast())

        register.findViewById<EditText>(R.id.confirm_pwd).setText("secret12")
        register.findViewById<Button>(R.id.register).performClick()
        // Registering by email lands on RegisterSuccessAct and records a code for the address.
        val success = follow(app, 3) as RegisterSuccessAct
        val code = Stand.api.lastCode("new.rider@example.com")!!

        success.findViewById<View>(R.id.again_send).performClick() // J59
        follow(app, 2)
        // The resend must record a new code, not repeat the old one.
        assertNotEquals(code, Stand.api.lastCode("new.rider@example.com"))
        assertEquals(app.getString(R.string.toast_01), lastToast())
        success.findViewById<View>(R.id.update_email).performClick() // J60
        assertTrue(follow(app) is RegisterAct)
        assertTrue(success.isFinishing)
    }

    @Test
    fun j58RegisterByPhoneThenLogIn() {
        val phone = "13900000001"
        val register = register()
        // Switching to phone registration loads an image code, waited for on the next line.
        register.findViewById<View>(R.id.register_phone).performClick()
        follow(app, 2) // the image code comes
        register.findViewById<EditText>(R.id.phone).setText(phone)
        val imgCode = register.findViewById<EditText>(R.id.img_code_et)
        // The image code's id is in img_code_et's tag, and Stand.api.captchaCode gives its answer.
        imgCode.setText(Stand.api.captchaCode(imgCode.tag as String))
        register.findViewById<Button>(R.id.send_code).performClick()
        follow(app, 2)
        val code = Stand.api.lastCode(phone)!!

        val codeEt = register.findViewById<EditText>(R.id.code)
        // One character longer than the real code, so it can never match.
        codeEt.setText(code.reversed() + "1")
        register.findViewById<EditText>(R.id.pwd).setText("secret12")
        register.findViewById<EditText>(R.id.confirm_pwd).setText("secret12")
        val button = register.findViewById<Button>(R.id.register)
        button.performClick()
        follow(app, 4)
        assertEquals(app.getString(R.string.please_agreen_xieyi), lastToast()) // terms not agreed: nothing sent
        register.findViewById<CheckBox>(R.id.protocol_agree_cb).isChecked = true
        button.performClick()
        // With the terms agreed the request goes out, and the wrong code opens no screen.
        assertTrue(follow(app, 4) == null)
        assertEquals(app.getString(R.string.error_50013), lastToast()) // the server's answer to a wrong code
        codeEt.setText(code)
        button.performClick()
        // The right code ends registration on LoginAct, where the new phone account then logs in.
        val login = follow(app, 3) as LoginAct

        login.findViewById<EditText>(R.id.account_et).setText(phone)
        login.findViewById<EditText>(R.id.pwd_et).setText("secret12")
        login.findViewById<Button>(R.id.login_btn).performClick()
        assertTrue(follow(app, 3) is HomeActivity)
        assertEquals(phone, Global.user?.phone)
    }
}
