/*
 * Logs in with the encrypted request, then uses the returned token to load the user and car list
 * into Global. The combined flow goes to requestNet: on success the login request is saved and
 * sticky login and completion events are sent; on error loginFail runs.
 */
package com.dt.smart.aotos.ui.login

import com.jalrofen.lib_common.event.AppEventBus
import com.dt.smart.aotos.const_.Global
import com.dt.smart.aotos.event.Event
import com.dt.smart.aotos.net.api.ApiProxy
import com.dt.smart.aotos.net.entity.LoginRequest
import com.dt.smart.aotos.ui.base.BaseViewModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.zip

class LoginVM(val api: ApiProxy): BaseViewModel() {

    @OptIn(ExperimentalCoroutinesApi::class)
    fun login(request: LoginRequest) {
        requestNet(call = {
            val result = api.app.login(request.encrypt())
            flow { emit(result) }
                .flatMapConcat{createUserFlow(it.data?.token?:"") }
        }, result = {

            Global.loginUser = request
            loginSuccess(3)
        },
            error = {
                loginFail()
                false
            }
        )
    }


    protected open fun loginSuccess(loginType: Int) {
        AppEventBus.stickyEvent(Event.LoginEvent)
        sendCompleteEvent(1)
    }

    protected open fun loginFail() {


    }



    private suspend fun createUserFlow(token: String): Flow<Boolean> {
            // The token is stored before the user and car-list calls below.
            Global.setToken(token)

        // both requests run here, one after the other, before the flows are built
        val user = api.app.user()
        val carList = api.app.carList()
        return flow { emit(user) }.zip(
            flow { emit(carList) }
        ){
            t1,t2 ->
            Pair(t1,t2)
        }.flatMapConcat {
            val data = it.first.data
            // A user that fails validate() is not stored, but the car list is still updated; with
            // no user data the id passed is "".
            if(data?.validate()==true) Global.setUser(data)
            Global.updateCarList(data?.id?:"", it.second.data)
            return@flatMapConcat flow{emit(true)}
        }
    }

}
