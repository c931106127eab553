/*
 * Screen for the no-device state: it redraws a login button and a register button whenever
 * Global.curUser emits, and routes taps to login, registration or device binding depending on
 * whether a user is logged in.
 */
package com.dt.smart.aotos.ui.device

import android.view.View
import com.jalrofen.lib_common.base.StatusBarMode
import com.jalrofen.lib_common.extensions.clickWithTrigger
import com.jalrofen.lib_common.extensions.logd
import com.jalrofen.lib_common.router.routeNavigation
import com.dt.smart.aotos.R
import com.dt.smart.aotos.const_.Global
import com.dt.smart.aotos.databinding.FragmentDeviceNoneBinding
import com.dt.smart.aotos.ui.base.BaseFragment

class DeviceNoneFragment :
    BaseFragment<FragmentDeviceNoneBinding>(R.layout.fragment_device_none) {

    override val statusBarMode: StatusBarMode = StatusBarMode.Screen

    override fun initViews() {
        super.initViews()
        // Each emission of the current user refreshes the buttons, so logging in or out elsewhere
        // updates this screen.
        Global.curUser.observe(this) {
            update()
        }
    }

    private fun update() {
        if (Global.isLogin()) {
            mBinding.loginBinding.visibility = View.GONE
            mBinding.register.text = getString(R.string.search_bind)
        } else {
            mBinding.loginBinding.visibility = View.VISIBLE
            mBinding.register.text = getString(R.string.register)
        }
    }

    override fun setListener() {
        super.setListener()
        mBinding.loginBinding.clickWithTrigger {
            routeNavigation("/login/pwd")
        }
        mBinding.register.clickWithTrigger {
            // Login is checked again at tap time, matching the label update() set: logged-in users
            // go to binding search, others to registration.
            if (Global.isLogin()) {
                routeNavigation("/bike/bound/search")
            } else routeNavigation("/register/register")
        }
    }

    override fun onResume() {
        super.onResume()
        logd("DeviceNoneFragment resume")
        // Runs on every resume, not only the first.
        initVideo()
    }

    override fun onPause() {
        super.onPause()
        logd("DeviceNoneFragment pause")
    }

    private fun initVideo() {
    }
}
