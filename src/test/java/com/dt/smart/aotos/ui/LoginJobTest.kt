package com.dt.smart.aotos.ui

import android.widget.Button
import android.widget.EditText
import com.dt.smart.aotos.R
import com.dt.smart.aotos.Stand
import com.dt.smart.aotos.const_.Global
import com.dt.smart.aotos.follow
import com.dt.smart.aotos.launch
import com.dt.smart.aotos.ui.home.HomeActivity
import com.dt.smart.aotos.ui.login.LoginAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J50: from the app's start, the empty device page's Log in, then email and password, back to Home logged in. */
@RunWith(RobolectricTestRunner::class)
class LoginJobTest {

    @Test
    fun loginWithEmailAndPasswordFromTheStart() {
        Stand.api.createAccount("rider@example.com", "secret12")
        val app = RuntimeEnvironment.getApplication()
        launch(app)
        val home = follow(app, 2) as HomeActivity
        home.findViewById<Button>(R.id.login_binding).performClick()
        val login = follow(app) as LoginAct

        login.findViewById<EditText>(R.id.account_et).setText("rider@example.com")
        login.findViewById<EditText>(R.id.pwd_et).setText("wrong-pass")
        login.findViewById<Button>(R.id.login_btn).performClick()
        follow(app, 4) // also past the button's 600 ms guard against double taps
        assertFalse(Global.isLogin())

        login.findViewById<EditText>(R.id.pwd_et).setText("secret12")
        login.findViewById<Button>(R.id.login_btn).performClick()
        val back = follow(app, 3)
        assertTrue(Global.isLogin())
        assertEquals("rider@example.com", Global.user?.email)
        assertTrue(back is HomeActivity)
    }
}
