/*
 * Sends profile edits and account deletion to the server through requestNet, then reacts to
 * success with toast and completion events and updates the shared Global user. Changing the avatar
 * first uploads the file, then writes the returned URL into the request before making the same
 * user call that modifyUser makes. Both profile paths end in updateUser, so local state changes
 * only after the server call has succeeded.
 */
package com.dt.smart.aotos.ui.me.user

import com.jalrofen.lib_common.net.entity.NetworkResponse
import com.dt.smart.aotos.App
import com.dt.smart.aotos.R
import com.dt.smart.aotos.const_.Global
import com.dt.smart.aotos.net.api.ApiProxy
import com.dt.smart.aotos.net.entity.DeleteAccountRequest
import com.dt.smart.aotos.net.entity.ModifyUserRequest
import com.dt.smart.aotos.ui.base.UploadVM
import java.io.File
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow

class UserVM(private val apiProxy: ApiProxy) : UploadVM(apiProxy) {

    /**
     * Called only from requestNet result callbacks, so Global takes the seven profile fields
     * exactly as they were sent, including the headImg URL filled in during an avatar upload.
     */
    private fun updateUser(request: ModifyUserRequest) {
        sendToastEvent(R.string.revise_success)
        Global.modifyUser {
            headImg = request.headImg
            nickName = request.nickName
            country = request.country
            city = request.city
            birthday = request.birthday
            weight = request.weight
            height = request.height
        }
    }

    /** 修改用户信息 **/
    fun modifyUser(request: ModifyUserRequest) {
        requestNet<NetworkResponse<String>>(call = {
            val response = apiProxy.app.user(request)
            flow { emit(response) }
        },
                        result = {
                            updateUser(request)
                        })

    }

    /** 修改头像 **/
    fun modifyUserAvatar(avatarFile: File, request: ModifyUserRequest) {
        requestNet<NetworkResponse<String>>(call = {
            upLoadFile(App.appCxt, listOf(avatarFile)).flatMapConcat { res ->
                request.headImg = res.data?.firstOrNull()?.url
                val response = apiProxy.app.user(request)
                flow { emit(response) }
            }
        },
                        result = {
                            updateUser(request)
                        })
    }


    fun deleteAccount() {
        // Identity fields come from Global.user at call time; a missing user or field is sent as
        // an empty string.
        requestNet<NetworkResponse<String>>(call = {
            val user = Global.user
            val request = DeleteAccountRequest(phone = user?.phone.orEmpty(),
                                               email = user?.email.orEmpty(),
                                               name = user?.name.orEmpty())
            val response = apiProxy.app.deleteAccount(request)
            flow { emit(response) }
        },
                        result = {
                            sendToastEvent(R.string.account_cancellation_success)
                            sendCompleteEvent(1)
                        },
                        error = {
                            sendToastEvent(R.string.account_cancellation_fail)

                            true
                        })
    }
}
