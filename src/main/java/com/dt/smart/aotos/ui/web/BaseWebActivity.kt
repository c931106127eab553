/*
 * Base screen for in-app web pages: it uses a layout holding a web view, enables the title bar and
 * a colored status bar, applies shared web view settings in initViews, and lets subclasses load
 * URLs into that view.
 */
package com.dt.smart.aotos.ui.web

import com.jalrofen.lib_common.base.StatusBarMode
import com.jalrofen.lib_common.util.WebViewUtil
import com.dt.smart.aotos.R
import com.dt.smart.aotos.databinding.ActivityBaseWebBinding
import com.dt.smart.aotos.ui.base.BaseActivity

abstract class BaseWebActivity : BaseActivity<ActivityBaseWebBinding>(R.layout.activity_base_web) {
    override val statusBarMode: StatusBarMode
        get() = StatusBarMode.Color

    override val enableTitleBar: Boolean
        get() = true

    override fun initViews() {
        super.initViews()
        WebViewUtil.webViewSetting(this, mBinding.webView)
    }

    fun loadUrl(url: String) {
        mBinding.webView.loadUrl(url)
    }
}
