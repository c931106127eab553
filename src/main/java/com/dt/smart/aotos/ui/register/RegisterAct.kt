/*
 * Runs a registration screen where the user registers by email or by phone, entering a password
 * twice and, for phone, asking for a verification code after typing the answer to an image
 * captcha. Input is checked locally and then passed as a RegisterRequest to RegisterVM; from then
 * on the activity only mirrors the view model's LiveData. A loading dialog follows the UI state,
 * captcha images are decoded and shown, the send-code button copies its label and enabled flag,
 * and completion events navigate away. The captcha uuid reaches sendVerifyCode through the tag of
 * the captcha input field.
 */
package com.dt.smart.aotos.ui.register

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.util.Base64
import android.view.View
import android.widget.EditText
import coil.load
import com.jalrofen.lib_common.base.ActionEvent
import com.jalrofen.lib_common.base.StatusBarMode
import com.jalrofen.lib_common.base.UiState
import com.jalrofen.lib_common.extensions.NoRefCopySpan
import com.jalrofen.lib_common.extensions.clickWithTrigger
import com.jalrofen.lib_common.router.routeNavigation
import com.jalrofen.lib_common.util.ToastUtil
import com.dt.smart.aotos.R
import com.dt.smart.aotos.databinding.ActivityRegisterBinding
import com.dt.smart.aotos.ext.resColor
import com.dt.smart.aotos.ext.resDrawable
import com.dt.smart.aotos.ext.resString
import com.dt.smart.aotos.net.entity.RegisterRequest
import com.dt.smart.aotos.ui.base.BaseActivity
import com.dt.smart.aotos.ui.web.H5Activity
import com.dt.smart.aotos.utils.RegexUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

class RegisterAct : BaseActivity<ActivityRegisterBinding>(R.layout.activity_register) {

    override val statusBarMode: StatusBarMode = StatusBarMode.Screen

    override val enableTitleBar: Boolean = false

    override var baseTitle: String = resString(R.string.register)

    private val vm: RegisterVM by viewModel()

    override fun configToolBar() {
        super.toolBar = mBinding.toolBar
        super.tvTitle = mBinding.toolBarTitle
        super.configToolBar()
    }

    override fun initParams(savedInstanceState: Bundle?) {
        super.initParams(savedInstanceState)
    }

    override fun initViews() {
        super.initViews()
        mBinding.lifecycleOwner = this
        setTitleView(mBinding.toolBar)

        // The dialog is shown only while the state is Loading, and any other state hides it.
        vm.uiState.observe(this) {
            toggleLoadingDialog(it is UiState.Loading)
        }

        // Type 1 forwards the event's data, cast to RegisterRequest, to the success page. Type 2
        // opens password login. Both call finish so Back does not return here, and all other
        // events are ignored.
        vm.event.observe(this) {
            if (it is ActionEvent.CompleteEvent && it.type == 1) {
                routeNavigation("/register/success") {
                    withParcelable("request", it.data as RegisterRequest)
                }
                finish()
            } else if (it is ActionEvent.CompleteEvent && it.type == 2) {
                // 跳转到密码登录页
                routeNavigation("/login/pwd")
                finish()
            }
        }

        vm.captchaImage.observe(this) {
            if (it != null) {
                // The captcha image arrives as Base64 text, and Coil loads the decoded bytes.
                val bytes = Base64.decode(it.img, Base64.DEFAULT)
                mBinding.imgCode.load(bytes)
                // The uuid is stored on the input field so sendVerifyCode can send it with the
                // typed answer. A null captcha resets the tag to an empty string.
                mBinding.imgCodeEt.tag = it.uuid
            } else {
                mBinding.imgCodeEt.tag = ""
            }
        }

        // The button's label and enabled state come only from the view model, so any countdown or
        // reset logic must live there.
        vm.verifyCodeText.observe(this) {
            mBinding.sendCode.text = it
        }

        vm.enableVerifyCode.observe(this) {
            mBinding.sendCode.isEnabled = it
        }

        setProtocol()
    }

    private fun setProtocol() {
        val str01 = getString(R.string.xieyi_01)
        val str02 = getString(R.string.xieyi_02)
        val str03 = getString(R.string.xieyi_03)
        val str04 = getString(R.string.xieyi_04)
        // The text is built as str01 + str02 + str03 + str04, with str02 and str04 clickable. For
        // example, if str01 has 5 chars and str02 has 6, the first span covers offsets 5 to 11.
        val sb = SpannableStringBuilder(str01)
        val userLinkColor = resColor(R.color.colorAccent)
        val userClick: ((View) -> Unit)? = { H5Activity.jumpUserProtocol() }
        val start = sb.length
        sb.append(str02)
        val end = sb.length
        sb.setSpan(object : NoRefCopySpan(false, userLinkColor) {
            override fun onClick(widget: View) {
                userClick?.invoke(widget)
            }
        }, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        sb.append(str03)

        val privacyLinkColor = resColor(R.color.colorAccent)
        val privacyClick: ((View) -> Unit)? = { H5Activity.jumpPrivacyProtocol() }
        val start2 = sb.length
        sb.append(str04)
        val end2 = sb.length
        sb.setSpan(object : NoRefCopySpan(false, privacyLinkColor) {
            override fun onClick(widget: View) {
                privacyClick?.invoke(widget)
            }
        }, start2, end2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // The spans' onClick only runs when a LinkMovementMethod is set. Without it the links are
        // coloured but do nothing.
        mBinding.protocol.movementMethod = LinkMovementMethod()
        mBinding.protocol.text = sb
    }

    override fun setListener() {
        super.setListener()
        // If the email button is checked, the email layout shows. Any other checked id counts as
        // phone registration.
        mBinding.registerWayGroup.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.register_email) {
                // 邮箱注册
                mBinding.registerWayGroup.background =
                    resDrawable(R.mipmap.bg_register_right)
                mBinding.registerPhoneLayout.visibility = View.GONE
                mBinding.registerEmailLayout.visibility = View.VISIBLE
            } else {
                // 手机号注册
                mBinding.registerWayGroup.background =
                    resDrawable(R.mipmap.bg_register_left)
                mBinding.registerPhoneLayout.visibility = View.VISIBLE
                mBinding.registerEmailLayout.visibility = View.GONE
            }
        }

        // Checked means the password is shown as plain text.
        mBinding.pwdHidden.setOnCheckedChangeListener { _, isChecked ->
            switchPwdVisible(mBinding.pwd, isChecked)
        }

        mBinding.confirmPwdHidden.setOnCheckedChangeListener { _, isChecked ->
            switchPwdVisible(mBinding.confirmPwd, isChecked)
        }

        mBinding.sendCode.clickWithTrigger {
            sendVerifyCode()
        }

        mBinding.exchange.clickWithTrigger {
            // 获取验证码
            vm.getCaptchaImage()
        }

        mBinding.register.clickWithTrigger {
            registerAccount()
        }
    }

    private fun sendVerifyCode() {
        val phone = mBinding.phone.text.toString().trim()
        // Only the length is checked, so a 10-character entry is rejected but 11 letters would
        // pass.
        if (TextUtils.isEmpty(phone) || phone.length != 11) {
            ToastUtil.show(R.string.input_phone_hint)
            return
        }

        val text = mBinding.imgCodeEt.text.toString().trim()
        if (TextUtils.isEmpty(text)) {
            ToastUtil.show(R.string.img_code_hint)
            return
        }
        // If no captcha has loaded, the tag is not a String, and an empty uuid is sent.
        val uuid = (mBinding.imgCodeEt.tag as? String)
        vm.getVerifyCode(phone, text, uuid ?: "")
    }

    /**
     * Swaps the field's transformation between plain and masked, then moves the cursor to the end
     * so new typing appends.
     */
    private fun switchPwdVisible(et: EditText, isSeePwd: Boolean) {
        et.transformationMethod = if (isSeePwd) {
            // 显示密码
            HideReturnsTransformationMethod.getInstance()
        } else {
            // 隐藏密码
            PasswordTransformationMethod.getInstance()
        }

        // 切换后将EditText光标置于末尾
        et.setSelection(et.length())
    }

    /**
     * Checks run in this order: agreement, password rule, confirmation, then the chosen mode's
     * fields. The first failure shows a toast and returns, so at most one message appears per tap.
     */
    private fun registerAccount() {
        // 协议条款
        if (!mBinding.protocolAgreeCb.isChecked) {
            ToastUtil.show(R.string.please_agreen_xieyi)
            return
        }

        val pwd = mBinding.pwd.text.toString().trim()
        val confirmPwd = mBinding.confirmPwd.text.toString().trim()
        // Both values are trimmed before comparing, so "abc " and "abc" count as a match. An empty
        // confirmation always fails.
        val confirmPwdValid = confirmPwd.isNotEmpty() && confirmPwd == pwd
        val email = mBinding.email.text.toString().trim()
        val phone = mBinding.phone.text.toString().trim()
        val code = mBinding.code.text.toString().trim()
        if (!RegexUtils.isSpaceWord(pwd)) {
            ToastUtil.show(R.string.error_32)
            return
        }

        if (!confirmPwdValid) {
            ToastUtil.show(R.string.error_03)
            return
        }

        // The branch is picked by the email radio button, the same flag that controls which layout
        // is visible.
        if (mBinding.registerEmail.isChecked) {
            val emailValid = RegexUtils.isEmail(email)
            if (!emailValid) {
                ToastUtil.show(R.string.error_01)
                return
            }
            // Email requests carry no verification code.
            val request = RegisterRequest(email = email, password = pwd)
            vm.registerEmailAccount(request)
        } else {
            // This uses the same 11-character rule as sendVerifyCode.
            if (TextUtils.isEmpty(phone) || phone.length != 11) {
                ToastUtil.show(R.string.input_phone_hint)
                return
            }

            // The verification code is sent trimmed but with no emptiness check of its own.
            val request = RegisterRequest(phone = phone, code = code, password = pwd)
            vm.registerPhoneAccount(request)
        }
    }
}
