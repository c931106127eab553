/*
 * Drives a password reset for a phone number and code passed in at construction. Two live password
 * fields feed a submit-enabled flag, and resetPwd checks them locally before sending an encrypted
 * reset request, reporting success with a complete event.
 */
package com.dt.smart.aotos.ui.login.pwd.reset

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.dt.smart.aotos.R
import com.dt.smart.aotos.net.api.ApiProxy
import com.dt.smart.aotos.net.entity.ModifyPwdByPhoneRequest
import com.dt.smart.aotos.ui.base.BaseViewModel
import com.dt.smart.aotos.utils.RegexUtils
import kotlinx.coroutines.flow.flow

class PwdResetVM(private val apiProxy: ApiProxy,
                 private val phone:String,
                 private val code: String
) : BaseViewModel() {


    val pwdLabel = MutableLiveData<String>()
    val confirmPwdLabel = MutableLiveData<String>()
    /**
     * Recomputed whenever either field changes, so a bound button tracks each edit; for example,
     * "12345" and "123456" give false.
     */
    val submitEnable = MediatorLiveData<Boolean>().apply {
        addSource(pwdLabel){
            setValue(isSubmitEnable())
        }
        addSource(confirmPwdLabel){
            setValue(isSubmitEnable())
        }
    }

    internal fun isSubmitEnable(): Boolean{
        return pwdLabel.value.orEmpty().length >= 6 && confirmPwdLabel.value.orEmpty().length >= 6
    }

    fun resetPwd(){
        val pwd = pwdLabel.value.orEmpty()
        val confirmPwd = confirmPwdLabel.value.orEmpty()
        // Format is checked before equality, so a badly formed password shows error_32 even when
        // the two entries differ.
        if (!RegexUtils.isPassWord(pwd)){
            sendToastEvent(R.string.error_32)
            return
        }

        if (pwd != confirmPwd){
            sendToastEvent(R.string.error_03)
            return
        }
        // Reached only after both local checks pass.
        requestNet(
            call = {
                val request = ModifyPwdByPhoneRequest(phone, pwdLabel.value.orEmpty(), code)
                // The request is sent here; the resulting flow only re-emits the response
                val response = apiProxy.app.modifyPwdByPhone(request.encrypt())
                flow {
                    emit(response)
                }
            },
            result = {
                sendCompleteEvent(1)
            }
        )
    }
}
