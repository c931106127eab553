/*
 * Fetches the logged-in user's car list through the app API and stores it in Global under the
 * current user's id; nothing is requested when no one is logged in.
 */
package com.dt.smart.aotos.ui.home

import com.dt.smart.aotos.const_.Global
import com.dt.smart.aotos.net.api.ApiProxy
import com.dt.smart.aotos.ui.base.BaseViewModel
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class HomeVM(val apiProxy: ApiProxy) : BaseViewModel() {
    fun getCarsOfUser() {
        if (!Global.isLogin()) return
        requestNet(
            call = {
                val response = apiProxy.app.carList()
                // Store the fetched cars for the current user
                flow { emit(response) }.map {
                    // This map body runs only when the flow is collected, and Global.user?.id
                    // becomes null if no user is set.
                    Global.updateCarList(Global.user?.id, it.data)
                }
            },
            showLoading = false,
            result = { },
            error = { true }
        )
    }
}
