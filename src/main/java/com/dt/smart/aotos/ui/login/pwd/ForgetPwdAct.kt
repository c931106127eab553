/*
 * Screen for recovering a forgotten password by email or by phone. The view model's findByEmail
 * flag sets the mode: initViews chooses it from the display language, and its observer reshapes
 * the input field, buttons and layouts through switchFindWay. Phone mode needs an image captcha.
 * The captcha observer shows the decoded image and keeps its uuid in the captcha field's tag,
 * which sendVerifyCode later sends with the phone number. A completion event of type 1 opens the
 * reset screen, and a ResetPwdEvent from EventBus closes this one.
 */
package com.dt.smart.aotos.ui.login.pwd

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.util.Base64
import android.view.View
import coil.load
import com.jalrofen.lib_common.base.ActionEvent
import com.jalrofen.lib_common.base.UiState
import com.jalrofen.lib_common.extensions.clickWithTrigger
import com.jalrofen.lib_common.lifecycler.EventBusLifecycleObserver
import com.jalrofen.lib_common.router.routeNavigation
import com.jalrofen.lib_common.util.ToastUtil
import com.dt.smart.aotos.R
import com.dt.smart.aotos.databinding.ActivityForgetPwdBinding
import com.dt.smart.aotos.event.Event
import com.dt.smart.aotos.ext.resString
import com.dt.smart.aotos.ui.base.BaseActivity
import com.dt.smart.aotos.utils.LanguageUtils
import org.greenrobot.eventbus.Subscribe
import org.koin.androidx.viewmodel.ext.android.viewModel

class ForgetPwdAct : BaseActivity<ActivityForgetPwdBinding>(R.layout.activity_forget_pwd) {

    private val vm: ForgetPwdVM by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        // onSubscribe only receives events while this activity is registered with EventBus, and
        // this observer is attached before the base onCreate runs.
        lifecycle.addObserver(EventBusLifecycleObserver())
        super.onCreate(savedInstanceState)
    }

    override fun initViews() {
        super.initViews()
        if (!LanguageUtils.isZhText()) {//如果不是中文，则不显示手机号找回密码
            mBinding.change.visibility = View.GONE
            // postValue applies later, but the findByEmail observer added below still gets the
            // latest value once it becomes active.
            vm.findByEmail.postValue(true)
        } else {
            vm.findByEmail.postValue(false)
        }
        // Inside mBinding.apply, `vm` would resolve to the binding's own property. This local copy
        // makes `this.vm = vm` assign the view model.
        val vm = this.vm
        mBinding.apply {
            lifecycleOwner = this@ForgetPwdAct
            this.vm = vm
            vm.uiState.observe(this@ForgetPwdAct) {
                toggleLoadingDialog(it is UiState.Loading)
            }

            vm.event.observe(this@ForgetPwdAct) {
                // Only type 1 leads to the reset screen. Other events are ignored here.
                if (it is ActionEvent.CompleteEvent && it.type == 1) {
                    routeNavigation("/password/reset") {
                        // In phone mode emailLabel holds the phone number, so it is passed as
                        // "phone".
                        withString("phone", vm.emailLabel.value ?: "")
                        withString("code", vm.verifyCodeLabel.value ?: "")
                    }
                }
            }

            vm.findByEmail.observe(this@ForgetPwdAct) {
                switchFindWay(it)
            }

            vm.captchaImage.observe(this@ForgetPwdAct) {
                if (it != null) {
                    // The captcha arrives as Base64 text. Its uuid is kept on the field's tag for
                    // getVerifyCode.
                    val imgBytes: ByteArray = Base64.decode(it.img, Base64.DEFAULT)
                    imgCode.load(imgBytes)
                    imgCodeEt.tag = it.uuid
                } else {
                    // Clearing the tag stops an old uuid from being sent with a new code.
                    imgCodeEt.tag = ""
                }
            }

            vm.verifyCodeText.observe(this@ForgetPwdAct) {
                sendCode.text = it
            }

            vm.enableVerifyCode.observe(this@ForgetPwdAct) {
                sendCode.isEnabled = it
            }
        }
    }

    override fun setListener() {
        super.setListener()
        mBinding.send.clickWithTrigger {
            // If findByEmail is null, the phone branch runs.
            if (vm.findByEmail.value == true) {
                vm.sendCodeByEmail(vm.emailLabel.value ?: "")
            } else {
                vm.verifyPhone(vm.emailLabel.value ?: "", vm.verifyCodeLabel.value ?: "")
            }
        }

        mBinding.sendCode.clickWithTrigger {
            sendVerifyCode()
        }
        mBinding.exchange.clickWithTrigger {
            vm.getCaptchaImage()
        }

        mBinding.change.clickWithTrigger {
            vm.emailLabel.postValue("")
            vm.imageCodeLabel.postValue("")
            vm.verifyCodeLabel.postValue("")
            // The fields are cleared so input from one mode does not carry into the other. A null
            // flag counts as false, so toggling it switches to email.
            vm.findByEmail.postValue(!(vm.findByEmail.value ?: false))
        }
    }

    private fun sendVerifyCode() {
        val phone = mBinding.email.text.toString().trim()
        // The number must be exactly 11 characters. A 10-digit entry only shows the hint.
        if (TextUtils.isEmpty(phone) || phone.length != 11) {
            ToastUtil.show(R.string.input_phone_hint)
            return
        }

        val code = mBinding.imgCodeEt.text.toString().trim()
        if (TextUtils.isEmpty(code)) {
            ToastUtil.show(R.string.img_code_hint)
            return
        }

        // If no captcha has been loaded, the tag is not a String and an empty uuid is sent.
        vm.getVerifyCode(phone, code, mBinding.imgCodeEt.tag as? String ?: "")
    }

    private fun switchFindWay(isEmail: Boolean) {
        if (isEmail) {
            mBinding.send.text = resString(R.string.send_email)
            mBinding.email.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS
            // An empty filter array removes the 11-character limit that phone mode sets.
            mBinding.email.filters = arrayOf()
            mBinding.email.hint = resString(R.string.find_pwd_hint)

            mBinding.codeLayout.visibility = View.GONE
            mBinding.imgCodeLayout.visibility = View.GONE
            mBinding.change.text = resString(R.string.forget_pwd_phone)
        } else {
            mBinding.send.text = resString(R.string.confirm)
            mBinding.email.inputType = InputType.TYPE_CLASS_NUMBER
            mBinding.email.filters = arrayOf(InputFilter.LengthFilter(11))
            mBinding.email.hint = resString(R.string.phone_hint)

            mBinding.codeLayout.visibility = View.VISIBLE
            mBinding.imgCodeLayout.visibility = View.VISIBLE
            mBinding.change.text = resString(R.string.forget_pwd_email)
        }
    }

    @Subscribe
    fun onSubscribe(event: Event) {
        // Only ResetPwdEvent is handled. Any other Event does nothing.
        when (event) {
            is Event.ResetPwdEvent -> {
                finish()
            }
            else -> {}
        }
    }
}
