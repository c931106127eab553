/*
 * Submits an email registration through the app API, then raises completion event 1 with the
 * request and no loading indicator.
 */
package com.dt.smart.aotos.ui.register.success

import com.dt.smart.aotos.net.api.ApiProxy
import com.dt.smart.aotos.net.entity.RegisterRequest
import com.dt.smart.aotos.ui.base.BaseViewModel
import kotlinx.coroutines.flow.flow

class RegisterSuccessVM(val api:ApiProxy) : BaseViewModel() {
    fun registerEmailAccount(request: RegisterRequest) {
    requestNet(call = {
        val response = api.app.registerByEmail(request.encrypt())
        flow {
            emit(response)
        }
    }, result = {
        sendCompleteEvent(1, request)
    }, showLoading = false)
}
}
