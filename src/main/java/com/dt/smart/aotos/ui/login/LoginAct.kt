/*
 * Drives the password login screen: the form is pre-filled from the saved user, the input is
 * checked locally, and a LoginRequest is handed to LoginVM. The view model's loading state toggles
 * a dialog, and a completion event of type 1 opens the main screen and broadcasts a login event.
 * Other buttons navigate by route to register, forgotten-password and verification-code screens.
 */
package com.dt.smart.aotos.ui.login

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import com.jalrofen.lib_common.base.ActionEvent
import com.jalrofen.lib_common.base.StatusBarMode
import com.jalrofen.lib_common.base.UiState
import com.jalrofen.lib_common.event.AppEventBus
import com.jalrofen.lib_common.extensions.clickWithTrigger
import com.jalrofen.lib_common.router.routeNavigation
import com.jalrofen.lib_common.router.routeNavigationBySingleTop
import com.jalrofen.lib_common.util.ToastUtil
import com.dt.smart.aotos.R
import com.dt.smart.aotos.const_.Global
import com.dt.smart.aotos.databinding.ActivityLoginBinding
import com.dt.smart.aotos.event.Event
import com.dt.smart.aotos.ext.resString
import com.dt.smart.aotos.net.entity.LoginRequest
import com.dt.smart.aotos.ui.base.BaseActivity
import com.dt.smart.aotos.utils.RegexUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginAct : BaseActivity<ActivityLoginBinding>(R.layout.activity_login) {
    override val statusBarMode: StatusBarMode = StatusBarMode.Color
    private val vm: LoginVM by viewModel()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Posted on every onCreate, so a recreated activity posts it again.
        AppEventBus.event(Event.RouteLoginEvent)
    }

    override fun configToolBar() {
        super.configToolBar()
    }

    override fun initViews() {
        super.initViews()
        setActionItem(actionText = resString(R.string.register))
        vm.uiState.observe(this) { uiState ->
            toggleLoadingDialog(uiState is UiState.Loading)
        }
        vm.event.observe(this) {
            // Other event types, or completion events with a different type, are ignored here.
            if (it is ActionEvent.CompleteEvent && it.type == 1) {//登录
                routeNavigationBySingleTop("/app/main")
                AppEventBus.event(Event.LoginEvent)
            }
        }
        Global.loginUser?.let {
            mBinding.accountEt.setText(
                Editable.Factory.getInstance()
                    .newEditable(if (!it.email.isNullOrEmpty()) it.email ?: "" else it.phone ?: "")
            )
            mBinding.pwdEt.setText(Editable.Factory.getInstance().newEditable(it.password ?: ""))
        }
    }

    override fun clickAction(id: Int) {
        routeNavigation("/register/register")
    }

    override fun setListener() {
        super.setListener()
        with(mBinding) {
            forgetPwdBtn.clickWithTrigger {
                routeNavigation("/password/forget")
            }
            codeLoginBtn.clickWithTrigger {
                routeNavigation("/login/verify")
                // Closing this activity means the verification-code screen replaces it instead of
                // stacking on top of it.
                finish()
            }
            loginBtn.clickWithTrigger {//登录
                login()
            }
            loginHiddenCb.setOnCheckedChangeListener { _, b ->
                switchPwdVisible(b)
            }
        }
    }

    /**
     * 切换密码明文与密码
     * @param b Boolean
     */
    private fun switchPwdVisible(b: Boolean) {
        with(mBinding) {
            pwdEt.transformationMethod = if (b) {
                HideReturnsTransformationMethod.getInstance()
            } else {
                PasswordTransformationMethod.getInstance()
            }
            // Moves the cursor back to the end of the password text after the transformation
            // method is swapped.
            pwdEt.setSelection(pwdEt.length())
        }
    }

    /**
     * 登录
     */
    private fun login() {
        val account = mBinding.accountEt.text.toString().trim()
        val pwd = mBinding.pwdEt.text.toString().trim()
        if (TextUtils.isEmpty(account)) {
            // The empty-account hint depends on locale, since Global.isZh() picks the
            // email-or-phone wording.
            ToastUtil.show(if (Global.isZh()) R.string.email_phone_hint else R.string.email_hint_toast)
            return
        }
        // Only input containing "@" goes through the email regex. For example "a@b" is checked by
        // RegexUtils.isEmail, but "12345" skips straight to the password check.
        if (account.contains("@")) {
            if (!RegexUtils.isEmail(account)) {//不是邮箱
                ToastUtil.show(R.string.error_01)
                return
            }
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastUtil.show(R.string.pwd_hint_toast)
            return
        }
        vm.login(
            if (account.contains("@")) {
                LoginRequest(account, pwd)
            } else {
                LoginRequest(phone = account, password = pwd)
            }
        )
    }
}
