/*
 * Runs a login screen's network steps: it loads a captcha image once on creation, asks for an SMS
 * code and then counts down before another can be sent, and logs in. Login sends the encrypted
 * request, stores the returned token, then loads the user and car list and pairs them with zip
 * before the success path runs. Each call goes through requestNet, and results reach the screen
 * through posted LiveData values.
 */
package com.dt.smart.aotos.ui.login.verify

import androidx.lifecycle.MutableLiveData
import com.jalrofen.lib_common.event.AppEventBus
import com.jalrofen.lib_common.extensions.logd
import com.dt.smart.aotos.R
import com.dt.smart.aotos.const_.Global
import com.dt.smart.aotos.event.Event
import com.dt.smart.aotos.ext.resString
import com.dt.smart.aotos.net.api.ApiProxy
import com.dt.smart.aotos.net.entity.CaptchaImageResult
import com.dt.smart.aotos.net.entity.LoginRequest
import com.dt.smart.aotos.net.entity.SendSMSRequest
import com.dt.smart.aotos.ui.base.BaseViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.zip

class LoginVerifyVM(val api: ApiProxy) : BaseViewModel() {
    val captchaImage = MutableLiveData<CaptchaImageResult>()

    val verifyCodeText = MutableLiveData(resString(R.string.send_code))
    val enableVerifyCode = MutableLiveData(true)


    init {
        loadCaptchaImage()
    }


    fun loadCaptchaImage() = requestNet(call = {
        api.app.captchaImage().let { response -> flow { emit(response) } }
    }, result = {
        captchaImage.postValue(it?.data)
    })

    fun getVerifyCode(phone: String, verifyCode: String, uuid: String) = requestNet(call = {
        api.app.sendSMS(SendSMSRequest(phone, verifyCode, uuid, "2").encrypt()).let { response -> flow { emit(response) } }
    }, result = {
        countDownGetCode()
    })

    private fun countDownGetCode() {
        enableVerifyCode.postValue(false)
        // The button is turned off before the countdown starts, and it is turned back on either
        // when the count reaches 0 or in the error handler.
        requestNet(call = {
            // Emits the remaining seconds from 59 down to 0, one per second
            callbackFlow<Int> {
                // Sends 60 values in total, from 59 down to 0, for example 42 is shown through the
                // get_on_code string.
                for (second in 59 downTo 0) {
                    trySend(second)
                    delay(1000)
                }
                // callbackFlow needs awaitClose to keep the channel open until the collector
                // cancels; without it the builder throws once the block returns.
                awaitClose { logd("停止计时") }
            }
        }, showLoading = false, error = {
            enableVerifyCode.postValue(true)
            verifyCodeText.postValue(resString(R.string.send_code))
            true
        }, result = {
            if (it != 0) {
                verifyCodeText.postValue(resString(R.string.get_on_code, it))
            } else {
                enableVerifyCode.postValue(true)
                verifyCodeText.postValue(resString(R.string.send_code))
            }
        })
    }

    fun login(request: LoginRequest) = requestNet(call = {
        api.app.login(request.encrypt()).let { response -> flow { emit(response) } }.flatMapConcat {
            // A missing token becomes an empty string and is still stored.
            createUserFlow(it.data?.token.orEmpty())
        }
    }, error = {
        loginFail()
        false
    }, result = {
        loginSuccess(3)
    })

    private suspend fun createUserFlow(token: String): Flow<Boolean> {
        Global.setToken(token)
        // Both requests run here, one after the other, before the flows are built, so the flows
        // only re-emit finished responses.
        val userFlow = api.app.user().let { response -> flow { emit(response) } }
        val carFlow = api.app.carList().let { response -> flow { emit(response) } }
        return userFlow.zip(carFlow) { user, car ->
            user to car
        }.flatMapConcat {
            val user = it.first.data
            // The user is stored only if it is non-null and passes validate(), but the car list is
            // always updated, with an empty id when no user came back.
            if (user != null && user.validate()) Global.setUser(user)
            Global.updateCarList(user?.id.orEmpty(), it.second.data)
            flow { emit(true) }
        }
    }

    protected open fun loginSuccess(loginType: Int) {
        AppEventBus.stickyEvent(Event.LoginEvent)
        sendCompleteEvent(1)
    }

    protected open fun loginFail() {

    }
}
