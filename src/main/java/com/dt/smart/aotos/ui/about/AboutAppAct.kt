/*
 * Shows the about screen, putting a fixed version string into the edition label and sending taps
 * on two views to the user-protocol and privacy-protocol web pages.
 */
package com.dt.smart.aotos.ui.about

import com.jalrofen.lib_common.extensions.clickWithTrigger
import com.dt.smart.aotos.R
import com.dt.smart.aotos.databinding.ActivityAboutAppBinding
import com.dt.smart.aotos.ext.resString
import com.dt.smart.aotos.ui.base.BaseActivity
import com.dt.smart.aotos.ui.web.H5Activity

class AboutAppAct : BaseActivity<ActivityAboutAppBinding>(R.layout.activity_about_app) {

    override var baseTitle = resString(R.string.about)

    override fun initViews() {
        super.initViews()
        // The version is a literal here, so it must be changed by hand for each release.
        mBinding.edition.text = resString(R.string.edition, "1.0.1.10")
        mBinding.xieyi.clickWithTrigger {
            H5Activity.jumpUserProtocol()
        }

        mBinding.conceal.clickWithTrigger {
            H5Activity.jumpPrivacyProtocol()
        }
    }
}
