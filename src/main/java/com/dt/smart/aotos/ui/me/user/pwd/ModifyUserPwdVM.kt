/*
 * Backs a change-password form in which three editable password fields each trigger a recheck that
 * allows confirming only when all three hold at least six trimmed characters. modifyPwd sends the
 * old and new password as an encrypted request through requestNet, then shows a success toast and
 * calls Global.clearUserDataToMain.
 */
package com.dt.smart.aotos.ui.me.user.pwd

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.dt.smart.aotos.R
import com.dt.smart.aotos.const_.Global
import com.dt.smart.aotos.net.api.ApiProxy
import com.dt.smart.aotos.net.entity.ModifyPwdRequest
import com.dt.smart.aotos.ui.base.BaseViewModel
import kotlinx.coroutines.flow.flow

class ModifyUserPwdVM(private val apiProxy: ApiProxy) : BaseViewModel() {
    val oldPwd = MutableLiveData<String>()
    val newPwd = MutableLiveData<String>()
    val confirmPwd = MutableLiveData<String>()
    /**
     * Kept private so that only the three sources write it, while callers read it through
     * getConfirmEnable.
     */
    private val confirmEnable = MediatorLiveData<Boolean>()

    init {
        confirmEnable.addSource(oldPwd) { confirmEnable.value = checkConfirmEnable() }
        confirmEnable.addSource(newPwd) { confirmEnable.value = checkConfirmEnable() }
        confirmEnable.addSource(confirmPwd) { confirmEnable.value = checkConfirmEnable() }
    }

    // Every field needs at least 6 characters after trimming
    private fun checkConfirmEnable(): Boolean {
        // A null value counts as empty, and trimming means " 12345 " gives length 5, so that field
        // fails.
        val oldPwdLength = oldPwd.value.orEmpty().trim().length >= 6
        val newPwdLength = newPwd.value.orEmpty().trim().length >= 6
        val confirmPwdLength = confirmPwd.value.orEmpty().trim().length >= 6
        return oldPwdLength && newPwdLength && confirmPwdLength
    }

    fun getConfirmEnable(): LiveData<Boolean> {
        return confirmEnable
    }

    fun modifyPwd(oldPwd: String, newPwd: String) {
        // The API call runs inside the call block, and its response is wrapped in a one-item flow,
        // the form requestNet takes.
        requestNet(
            call = {
                val response = apiProxy.app.modifyUserPwd(
                    ModifyPwdRequest(oldPassword = oldPwd, password = newPwd).encrypt()
                )
                flow { emit(response) }
            },
            result = {
                sendToastEvent(R.string.revise_pwd_success)
                Global.clearUserDataToMain()
            }
        )
    }

}
