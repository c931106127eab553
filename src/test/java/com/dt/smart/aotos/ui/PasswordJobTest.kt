/*
 * Runs the forgotten-password flows from launch through LoginAct into ForgetPwdAct: by email in
 * the default texts, and by phone under the zh qualifier. forget stores the LoginAct in the login
 * field, and logIn reuses that field after the reset, so forget must run first in each test.
 * Outcomes are read from toasts, the codes Stand.api records and the screen that follow returns.
 */
package com.dt.smart.aotos.ui

import android.view.View
import android.widget.Button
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
import com.dt.smart.aotos.ui.login.pwd.ForgetPwdAct
import com.dt.smart.aotos.ui.login.pwd.reset.PwdResetAct
import com.dt.smart.aotos.widget.dialog.LoadingDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** J54-J56: a forgotten password, from the app's start through the login screen's "Forgot password?". */
@RunWith(AppRunner::class)
class PasswordJobTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set only by forget; logIn throws UninitializedPropertyAccessException if it runs first.
     */
    private lateinit var login: LoginAct

    private fun forget(): ForgetPwdAct {
        launch(app)
        follow(app, 2)!!.findViewById<Button>(R.id.login_binding).performClick()
        login = follow(app) as LoginAct
        login.findViewById<View>(R.id.forget_pwd_btn).performClick()
        return follow(app, 2) as ForgetPwdAct
    }

    /** Back on the login screen, logs in with the account and password; returns the screen that follows. */
    private fun logIn(account: String, password: String): Any? {
        login.findViewById<EditText>(R.id.account_et).setText(account)
        login.findViewById<EditText>(R.id.pwd_et).setText(password)
        login.findViewById<Button>(R.id.login_btn).performClick()
        // Three follow steps cover the login request, and the result is the activity reached, or
        // null when none opens.
        return follow(app, 3)
    }

    @Test
    fun j54ResetMailThenLogInWithItsPassword() {
        Stand.api.createAccount("forgetful@example.com", "secret12")
        val forget = forget()
        assertEquals(View.GONE, forget.findViewById<View>(R.id.change).visibility) // English texts: email only
        val email = forget.findViewById<EditText>(R.id.email)
        val send = forget.findViewById<Button>(R.id.send)
        email.setText("nobody@example.com")
        send.performClick()
        follow(app, 4)
        // An address with no account is refused by the server with error_50010.
        assertEquals(app.getString(R.string.error_50010), lastToast())
        email.setText("forgetful@example.com")
        send.performClick()
        follow(app, 2)
        assertEquals(app.getString(R.string.toast_01), lastToast())

        // Back from ForgetPwdAct returns to the LoginAct kept in login.
        forget.onBackPressedDispatcher.onBackPressed()
        // The value Stand.api recorded for the reset mail is the password that must log in here.
        assertTrue(logIn("forgetful@example.com", Stand.api.lastCode("forgetful@example.com")!!) is HomeActivity)
    }

    @Test
    @Config(qualifiers = "zh")
    fun j55j56VerifyThePhoneThenSetANewPassword() {
        // Under zh the same email field takes a phone number, and an image code must be solved
        // before a code is sent.
        val phone = "13700000001"
        Stand.api.createAccount(phone, "secret12")
        val forget = forget()
        follow(app, 2) // the image code comes
        forget.findViewById<EditText>(R.id.email).setText(phone)
        val imgCode = forget.findViewById<EditText>(R.id.img_code_et)
        imgCode.setText(Stand.api.captchaCode(imgCode.tag as String))
        forget.findViewById<View>(R.id.send_code).performClick()
        follow(app, 2)
        val code = Stand.api.lastCode(phone)!!
        assertFalse(ShadowDialog.getShownDialogs().any { it is LoadingDialog && it.isShowing }) // the code can be typed
        val codeEt = forget.findViewById<EditText>(R.id.code)
        val confirm = forget.findViewById<Button>(R.id.send)
        // This is one character longer than the real code, so it is always wrong: no screen opens
        // and error_50013 is shown.
        codeEt.setText(code.reversed() + "1")
        confirm.performClick()
        assertTrue(follow(app, 4) == null)
        assertEquals(app.getString(R.string.error_50013), lastToast())
        codeEt.setText(code)
        confirm.performClick()
        val reset = follow(app, 2) as PwdResetAct // J56

        reset.findViewById<EditText>(R.id.pwd).setText("newpass1")
        // Mismatched passwords are refused with error_03.
        reset.findViewById<EditText>(R.id.confirm_pwd).setText("newpass2")
        val submit = reset.findViewById<View>(R.id.confirm_revise_pwd)
        submit.performClick()
        follow(app, 4)
        assertEquals(app.getString(R.string.error_03), lastToast())
        reset.findViewById<EditText>(R.id.confirm_pwd).setText("newpass1")
        submit.performClick()
        follow(app, 2)
        assertEquals(app.getString(R.string.resetting_pwd_success), lastToast())
        // Success finishes both the reset and the forget screens, so the kept LoginAct is in front
        // again for logIn.
        assertTrue(reset.isFinishing && forget.isFinishing)
        assertTrue(logIn(phone, "newpass1") is HomeActivity)
        assertEquals(phone, Global.user?.phone)
    }
}
