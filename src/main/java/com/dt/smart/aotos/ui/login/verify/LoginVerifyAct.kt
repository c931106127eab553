/*
 * Drives a phone-and-SMS-code login screen backed by LoginVerifyVM. The view model delivers a
 * Base64 captcha image, which is shown in imgCode. Its uuid is kept on the image-code field's tag
 * until sendVerifyCode reads it back for the SMS request. Button taps check the fields and pass
 * them to the view model, whose LiveData streams drive the loading dialog, the send-code button
 * and navigation. A CompleteEvent of type 1 counts as a finished login: the main screen opens
 * single-top and a LoginEvent goes out on the app event bus.
 */
package com.dt.smart.aotos.ui.login.verify

import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import coil.load
import com.jalrofen.lib_common.base.ActionEvent
import com.jalrofen.lib_common.base.StatusBarMode
import com.jalrofen.lib_common.base.UiState
import com.jalrofen.lib_common.event.AppEventBus
import com.jalrofen.lib_common.extensions.clickWithTrigger
import com.jalrofen.lib_common.router.routeNavigation
import com.jalrofen.lib_common.router.routeNavigationBySingleTop
import com.jalrofen.lib_common.util.ToastUtil
import com.dt.smart.aotos.R
import com.dt.smart.aotos.databinding.ActivityLoginVerifyBinding
import com.dt.smart.aotos.event.Event
import com.dt.smart.aotos.ext.resString
import com.dt.smart.aotos.net.entity.LoginRequest
import com.dt.smart.aotos.ui.base.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginVerifyAct : BaseActivity<ActivityLoginVerifyBinding>(R.layout.activity_login_verify) {
    override val statusBarMode: StatusBarMode
        get() = StatusBarMode.Color

    override var baseTitle: String = resString(R.string.login)
    private val vm by viewModel<LoginVerifyVM>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Posted on every creation, recreation included, since nothing checks savedInstanceState.
        AppEventBus.event(Event.RouteLoginEvent)
    }

    override fun configToolBar() {
        super.configToolBar()

    }

    override fun initViews() {
        super.initViews()
        setActionItem(false, false, resString(R.string.register))
        vm.uiState.observe(this) {
            toggleLoadingDialog(it is UiState.Loading)
        }
        vm.event.observe(this) {
            // Other event types, and CompleteEvent with any other type value, are ignored.
            if (it is ActionEvent.CompleteEvent && it.type == 1) {
                routeNavigationBySingleTop("/app/main")
                AppEventBus.event(Event.LoginEvent)
            }
        }
        vm.captchaImage.observe(this) {
            if (it != null) {
                // Malformed Base64 makes decode throw IllegalArgumentException.
                val imgBuffer = Base64.decode(it.img, Base64.DEFAULT)
                mBinding.imgCode.load(imgBuffer)
                // The tag carries the uuid to sendVerifyCode. A null image resets it to an empty
                // string, so an old uuid is not reused.
                mBinding.imgCodeEt.tag = it.uuid
            } else {
                mBinding.imgCodeEt.tag = ""
            }
        }
        vm.verifyCodeText.observe(this) {
            mBinding.sendCode.text = it
        }
        vm.enableVerifyCode.observe(this) {
            mBinding.sendCode.isEnabled = it
        }
    }

    override fun clickAction(id: Int) {
        // The id is not checked, so any action item opens registration.
        routeNavigation("/register/register")
    }

    override fun setListener() {
        super.setListener()
        mBinding.codeLoginBtn.clickWithTrigger {
            //短信验证码登录
            login()
        }
        mBinding.sendCode.clickWithTrigger {
            sendVerifyCode()
        }
        mBinding.exchangeBtn.clickWithTrigger {
            vm.loadCaptchaImage()
        }
        mBinding.pwdLoginBtn.clickWithTrigger {
            routeNavigation("/login/pwd")
            // Finishing here means back from the password screen does not return to this one.
            finish()
        }

    }


    private fun sendVerifyCode() {
        val phone = mBinding.phoneEt.text.toString().trim()
        // Length is counted after trim, so a ten-digit number is rejected while padded eleven
        // digits pass.
        if (TextUtils.isEmpty(phone) || phone.length != 11) {
            ToastUtil.show(R.string.input_phone_hint)
            return
        }
        val imgCode = mBinding.imgCodeEt.text.toString().trim()
        if (TextUtils.isEmpty(imgCode)) {
            ToastUtil.show(R.string.img_code_hint)
            return
        }
        // as? yields null when no captcha has set the tag, and that null is sent as an empty uuid.
        val imgCodeUid = mBinding.imgCodeEt.tag as? String
        vm.getVerifyCode(phone, imgCode, imgCodeUid ?: "")
    }

    private fun login() {
        val phone = mBinding.phoneEt.text.toString().trim()
        val verifyCode = mBinding.verifyCodeEt.text.toString().trim()
        // Unlike sendVerifyCode, only emptiness is checked here, not the 11-character length.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(R.string.phone_hint_show)
            return
        }
        if (TextUtils.isEmpty(verifyCode)) {
            ToastUtil.show(R.string.code_login_hint_show)
            return
        }
        // Only the phone and code fields are filled; the first two stay null.
        vm.login(LoginRequest(null, null, phone, verifyCode))
    }


}
