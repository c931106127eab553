/*
 * Screen shown after registration; it needs a RegisterRequest passed as the "request" extra.
 * Resending the email goes through RegisterSuccessVM, and a CompleteEvent of type 1 from it shows
 * a toast. The other two buttons open the login or registration screen and close this one.
 */
package com.dt.smart.aotos.ui.register.success

import android.os.Bundle
import com.jalrofen.lib_common.base.ActionEvent
import com.jalrofen.lib_common.extensions.clickWithTrigger
import com.jalrofen.lib_common.router.routeNavigation
import com.jalrofen.lib_common.util.ToastUtil
import com.dt.smart.aotos.R
import com.dt.smart.aotos.databinding.ActivitySuccessRegisterBinding
import com.dt.smart.aotos.net.entity.RegisterRequest
import com.dt.smart.aotos.ui.base.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

//注册成功
class RegisterSuccessAct :
    BaseActivity<ActivitySuccessRegisterBinding>(R.layout.activity_success_register) {
    private lateinit var registerRequest: RegisterRequest
    private val vm: RegisterSuccessVM by viewModel()

    override fun initParams(savedInstanceState: Bundle?) {
        super.initParams(savedInstanceState)
        // If the extra is missing, the activity finishes and returns before registerRequest is
        // assigned.
        registerRequest = intent?.getParcelableExtra("request") ?: return finish()
    }

    override fun initViews() {
        super.initViews()
        vm.event.observe(this) {
            when (it) {
                is ActionEvent.CompleteEvent -> when (it.type) {
                    // Only CompleteEvent type 1 gets a response here; other types and events are
                    // ignored.
                    1 -> ToastUtil.show(getString(R.string.toast_01))
                }
                else -> {}
            }
        }
    }

    override fun setListener() {
        super.setListener()
        mBinding.againSend.clickWithTrigger {
            // Resends with the request received at start, so the same email and details are used
            // again.
            vm.registerEmailAccount(registerRequest)
        }
        mBinding.login.clickWithTrigger {
            routeNavigation("/login/pwd")
            // Finishing after navigation takes this screen off the back stack.
            finish()
        }
        mBinding.updateEmail.clickWithTrigger {
            // Back to the registration form, to register with another email.
            routeNavigation("/register/register")
            finish()
        }

    }


}
