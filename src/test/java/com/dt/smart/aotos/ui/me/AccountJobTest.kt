/*
 * Takes one account through a password change and then deletion, starting from the Me tab after
 * login. The change ends the session and returns to home, after which the old password is refused
 * and the new one accepted. Deleting the account from the profile screen returns to home logged
 * out with a success message. Creating the same address again afterwards shows the account no
 * longer exists.
 */
package com.dt.smart.aotos.ui.me

import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import androidx.fragment.app.FragmentActivity
import com.dt.smart.aotos.R
import com.dt.smart.aotos.Stand
import com.dt.smart.aotos.await
import com.dt.smart.aotos.const_.Global
import com.dt.smart.aotos.dialogView
import com.dt.smart.aotos.follow
import com.dt.smart.aotos.loginToMe
import com.dt.smart.aotos.next
import com.dt.smart.aotos.shownTexts
import com.dt.smart.aotos.tap
import com.dt.smart.aotos.ui.home.HomeActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The account from the app's start (one app start per class). */
@RunWith(RobolectricTestRunner::class)
class AccountJobTest {
    private val app = RuntimeEnvironment.getApplication()

    /** J69: the password changed, which asks for a new login; J68: the account deleted, so it is gone. */
    @Test
    fun changePasswordThenDeleteTheAccount() {
        loginToMe(app, "account@example.com").tap(R.id.pwd_layout)
        val pwd = follow(app)!!
        pwd.findViewById<EditText>(R.id.old_pwd).setText("secret12")
        pwd.findViewById<EditText>(R.id.pwd).setText("newpass34")
        pwd.findViewById<EditText>(R.id.confirm_pwd).setText("newpass34")
        pwd.tap(R.id.confirm_revise_pwd)
        // The change itself ends the session, so the next screen is home and Global reports no
        // login.
        val home = next(app) as HomeActivity
        assertFalse(Global.isLogin())
        assertTrue(shownTexts().contains(app.getString(R.string.revise_pwd_success)))

        home.tap(R.id.login_binding)
        val login = follow(app)!!
        fun logIn(password: String) {
            login.findViewById<EditText>(R.id.account_et).setText("account@example.com")
            login.findViewById<EditText>(R.id.pwd_et).setText(password)
            login.tap(R.id.login_btn)
        }
        // The number of shown texts before the attempt, so the wait below ends as soon as the
        // refusal message appears.
        val toasts = shownTexts().size
        logIn("secret12")
        await { shownTexts().size > toasts }
        // The old password no longer logs in.
        assertFalse(Global.isLogin())
        follow(app, 4) // past the button's 600 ms guard against double taps
        logIn("newpass34")
        val back = next(app) as HomeActivity
        assertTrue(Global.isLogin())

        // The Me tab is chosen first so the name row, which opens the profile screen, is on
        // screen.
        back.findViewById<RadioButton>(R.id.fragment_me).performClick()
        follow(app, 1)
        back.tap(R.id.name)
        val user = follow(app) as FragmentActivity
        user.tap(R.id.account_cancellation)
        follow(app, 1)
        // The confirm button of the dialog tagged delete_account carries out the deletion.
        user.dialogView("delete_account").findViewById<View>(R.id.dialog_confirm_right).performClick()
        assertTrue(next(app) is HomeActivity)
        assertFalse(Global.isLogin())
        assertTrue(shownTexts().contains(app.getString(R.string.account_cancellation_success)))
        Stand.api.createAccount("account@example.com", "secret12") // the address is free again
    }
}
