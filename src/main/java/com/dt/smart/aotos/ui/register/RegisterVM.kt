/*
 * Runs the registration screen's network work and exposes the results as LiveData for the view.
 * The captcha image loads once when the ViewModel is created, and getCaptchaImage can be called
 * again to reload it. Each API call is wrapped in a one-item flow and passed to requestNet, and
 * its result callback posts values to the LiveData fields. After an SMS send, a countdown timer
 * drives the code button's text and enabled flag.
 */
package com.dt.smart.aotos.ui.register

import androidx.lifecycle.MutableLiveData
import com.jalrofen.lib_common.extensions.logd
import com.dt.smart.aotos.R
import com.dt.smart.aotos.ext.resString
import com.dt.smart.aotos.net.api.ApiProxy
import com.dt.smart.aotos.net.entity.CaptchaImageResult
import com.dt.smart.aotos.net.entity.RegisterRequest
import com.dt.smart.aotos.net.entity.SendSMSRequest
import com.dt.smart.aotos.ui.base.BaseViewModel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow

class RegisterVM(val api: ApiProxy) : BaseViewModel() {

    val captchaImage = MutableLiveData<CaptchaImageResult>()
    /**
     * Starts as the send_code string; the countdown replaces it with get_on_code and the seconds
     * left.
     */
    val verifyCodeText = MutableLiveData<String>(resString(R.string.send_code))
    val enableVerifyCode = MutableLiveData<Boolean>(true)

    init {
        getCaptchaImage()
    }

    fun getCaptchaImage() {
        requestNet(call = {
            val response = api.app.captchaImage()
            flow { emit(response) }
        }, showLoading = false, result = {
            captchaImage.postValue(it?.data)
        })
    }


    //发送验证码
    fun getVerifyCode(phone: String, verifyCode: String, uuid: String) {
        // The countdown starts from the result callback of the SMS request.
        requestNet(call = {
            val response = api.app.sendSMS(SendSMSRequest(phone, verifyCode, uuid, "1").encrypt())
            flow { emit(response) }
        }, result = {
            countDownGetCode()
        })
    }

    //获取验证码倒计时
    private fun countDownGetCode() {
        // Set before the first tick, so the flag stays false for the whole countdown.
        enableVerifyCode.postValue(false)
        requestNet(call = {
            callbackFlow {
                (59 downTo 0).forEach {
                    // Sends 59, 58, … 0, one per second; 0 restores the text and the flag.
                    trySend(it)
                    delay(1000L)
                }
                // Keeps the flow open after 0 until collection is cancelled, then logs.
                awaitClose { "停止计时".logd() }
            }
        }, showLoading = false, result = {
            if (it != 0) {
                verifyCodeText.postValue(resString(R.string.get_on_code, it))
            } else {
                enableVerifyCode.postValue(true)
                verifyCodeText.postValue(resString(R.string.send_code))
            }
        }, error = {
            enableVerifyCode.postValue(true)
            verifyCodeText.postValue(resString(R.string.send_code))
            true
        })
    }

    /**
     * The completion event carries 1 for email and 2 for phone, with the original request.
     */
    fun registerEmailAccount(request: RegisterRequest) {
        requestNet(call = {
            val response = api.app.registerByEmail(request.encrypt())
            flow { emit(response) }
        }, result = {
            sendCompleteEvent(1, request)
        })
    }

    fun registerPhoneAccount(request: RegisterRequest) {
        requestNet(call = {
            val response = api.app.registerByPhone(request.encrypt())
            flow { emit(response) }
        }, result = {
            sendCompleteEvent(2, request)
        })
    }
}
