package com.dt.smart.aotos.ui

import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import com.dt.smart.aotos.R
import com.dt.smart.aotos.Stand
import com.dt.smart.aotos.follow
import com.dt.smart.aotos.launch
import com.dt.smart.aotos.ui.register.RegisterAct
import com.dt.smart.aotos.ui.register.success.RegisterSuccessAct
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J57: from the app's start, the empty device page's Register, by email and password, to the success screen. */
@RunWith(RobolectricTestRunner::class)
class RegisterJobTest {

    @Test
    fun registerByEmailFromTheStart() {
        val api = Stand.api
        val app = RuntimeEnvironment.getApplication()
        launch(app)
        val home = follow(app, 2)!!
        home.findViewById<Button>(R.id.register).performClick()
        val register = follow(app) as RegisterAct

        register.findViewById<EditText>(R.id.email).setText("new.rider@example.com")
        register.findViewById<EditText>(R.id.pwd).setText("secret12")
        register.findViewById<EditText>(R.id.confirm_pwd).setText("secret13")
        register.findViewById<CheckBox>(R.id.protocol_agree_cb).isChecked = true
        register.findViewById<Button>(R.id.register).performClick()
        assertTrue(follow(app, 4) == null) // the passwords differ: nothing is sent

        register.findViewById<EditText>(R.id.confirm_pwd).setText("secret12")
        register.findViewById<Button>(R.id.register).performClick()
        assertTrue(follow(app, 3) is RegisterSuccessAct)
        assertTrue(api.lastCode("new.rider@example.com") != null)
    }
}
