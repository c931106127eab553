/*
 * Backs the forgot-password screen, which works in either email mode or phone mode as chosen by
 * `findByEmail`. The screen binds to the LiveData fields, and `confirmEnable` is recomputed from
 * the three input labels. A captcha image is fetched as soon as the ViewModel is built. Each
 * network call wraps its single response in a one-item flow so that `requestNet` can collect it. A
 * successful SMS send then starts a 60-second countdown, which drives the send-code button text
 * and its enabled state.
 */
package com.dt.smart.aotos.ui.login.pwd

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.jalrofen.lib_common.extensions.logd
import com.dt.smart.aotos.R
import com.dt.smart.aotos.ext.resString
import com.dt.smart.aotos.net.api.ApiProxy
import com.dt.smart.aotos.net.entity.CaptchaImageResult
import com.dt.smart.aotos.net.entity.SendSMSRequest
import com.dt.smart.aotos.net.entity.VerifyPhoneRequest
import com.dt.smart.aotos.ui.base.BaseViewModel
import com.dt.smart.aotos.utils.RegexUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.callbackFlow

class ForgetPwdVM(private val apiProxy: ApiProxy) : BaseViewModel() {
    val findByEmail = MutableLiveData(true)
    val captchaImage = MutableLiveData<CaptchaImageResult>()
    val verifyCodeText = MutableLiveData(resString(R.string.send_code))
    val enableVerifyCode = MutableLiveData(true)
    val emailLabel = MutableLiveData<String>()
    val imageCodeLabel = MutableLiveData<String>()
    val verifyCodeLabel = MutableLiveData<String>()
    /**
     * The value is recomputed only when one of the three labels changes, so toggling `findByEmail`
     * alone leaves it stale until the next edit.
     */
    val confirmEnable = MediatorLiveData<Boolean>().apply {
        addSource(emailLabel) { value = isConfirmEnable() }
        addSource(imageCodeLabel) { value = isConfirmEnable() }
        addSource(verifyCodeLabel) { value = isConfirmEnable() }
    }

    init {
        getCaptchaImage()
    }

    /**
     * Email mode checks only the email pattern. Phone mode needs exactly 11 characters in
     * `emailLabel` plus non-empty image and SMS codes; a 10-digit number gives false.
     */
    private fun isConfirmEnable(): Boolean {
        return if (findByEmail.value == true) {
            RegexUtils.isEmail(emailLabel.value.orEmpty())
        } else {
            emailLabel.value.orEmpty().length == 11
                    && imageCodeLabel.value.orEmpty().isNotEmpty()
                    && verifyCodeLabel.value.orEmpty().isNotEmpty()
        }
    }

    fun getCaptchaImage() {
        requestNet(
            call = { apiProxy.app.captchaImage().let { flow { emit(it) } } },
            result = { data -> captchaImage.postValue(data?.data) },
        )
    }

    /**
     * The countdown is started from the result callback, so it runs only after the sendSMS call
     * yields a result.
     */
    fun getVerifyCode(phone: String, verifyCode: String, uuid: String) {
        requestNet(call = {
            apiProxy.app.sendSMS(
                SendSMSRequest(
                    phone,
                    verifyCode,
                    uuid,
                    "3"
                ).encrypt()
            ).let { flow { emit(it) } }
        }, result = { countDownGetCode() })
    }

    /**
     * 倒数60s获取验证码
     */
    private fun countDownGetCode() {
        // The button stays disabled until the countdown reaches 0 or the countdown flow reports an
        // error.
        enableVerifyCode.postValue(false)
        requestNet(
            call = {
                callbackFlow<Int> {
                    (59 downTo 0).forEach {
                        // 使用非阻塞的发布方式
                        trySend(it)
                        // Sending 59 down to 0 with a one-second pause gives 60 ticks, so the
                        // first label uses 59.
                        delay(1000)
                    }
                    // Once the loop ends, the flow stays open until the collector cancels it, and
                    // the stop message is logged then.
                    awaitClose {
                        "停止计时".logd()
                    }
                }
            },
            showLoading = false,
            result = { second ->
                if (second == 0) {
                    // At zero, the button and its original text are restored.
                    enableVerifyCode.postValue(true)
                    verifyCodeText.postValue(resString(R.string.send_code))
                } else {
                    verifyCodeText.postValue(resString(R.string.get_on_code, second))
                }
            },
            error = {
                enableVerifyCode.postValue(true)
                verifyCodeText.postValue(resString(R.string.send_code))
                return@requestNet true
            }
        )
    }

    /**
     * The toast is sent only after the request returns a result.
     */
    fun sendCodeByEmail(email: String) {
        requestNet(
            call = {
                apiProxy.app.forgetPwdByEmail(
                    email
                ).let { flow { emit(it) } }
            },
            result = { sendToastEvent(R.string.toast_01) })
    }

    /**
     * Completion event 1 is sent once verification returns a result.
     */
    fun verifyPhone(phone: String, code: String) {
        requestNet(
            call = {
                apiProxy.app.verifyPhone(
                    VerifyPhoneRequest(
                        phone,
                        code
                    ).encrypt()
                ).let { flow { emit(it) } }
            },
            result = { sendCompleteEvent(1) }
        )
    }
}
