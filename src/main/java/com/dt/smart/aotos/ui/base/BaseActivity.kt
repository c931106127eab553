/*
 * Gives activities that extend it skin-based bar and background colors and, by default, wraps
 * their layout in a page-status switcher. initViews runs the parent setup first. Then, if
 * isSetUpPageStatus is true, it registers loading, empty and success states for
 * pageStatusContainer in statusViewMap. A loading dialog is created lazily and reused across show
 * and hide calls.
 */
package com.dt.smart.aotos.ui.base

import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.jalrofen.lib_common.base.BindingActivity
import com.jalrofen.lib_common.skin.SkinManager
import com.jalrofen.lib_common.status.PageStatusTransformer
import com.jalrofen.lib_common.status.SimpleStatus
import com.dt.smart.aotos.R
import com.dt.smart.aotos.ext.isNightMode
import com.dt.smart.aotos.status.EmptyPageStatus
import com.dt.smart.aotos.status.LoadingPageStatus
import com.dt.smart.aotos.status.PageStatus
import com.dt.smart.aotos.widget.dialog.LoadingDialog

/**
 * desc: 带有Toolbar的基类Activity
 */
open class BaseActivity<BIND : ViewDataBinding>(
    @LayoutRes override val layoutResID: Int
) : BindingActivity<BIND>(layoutResID) {
    /**
     * Created on the first show request and kept afterwards, so repeated toggles reuse one dialog.
     */
    private var loadDialog: LoadingDialog? = null

    open val isSetUpPageStatus = true

    override fun statusBarColor() = SkinManager.getColor(R.color.app_status_bar)

    override fun toolBarBackgroundColor() =
        SkinManager.getColor(R.color.app_toolbar_background)

    override fun toolBarNaviColor() =
        SkinManager.getColor(R.color.app_toolbar_navi)

    override fun toolBarBtnColor() = SkinManager.getColor(R.color.app_toolbar_btn)

    override fun toolBarTitleColor() =
        SkinManager.getColor(R.color.app_toolbar_title)

    override fun naviBarBackgroundColor() =
        SkinManager.getColor(R.color.app_navi_bar_background)

    override fun backgroundColor() = SkinManager.getColor(R.color.app_background)

    /**
     * Initialized once at construction, so it keeps the night mode seen then unless reassigned.
     */
    override var isBarDarkFont: Boolean = !isNightMode()

    override fun navigationIcon(): Drawable? = null

    /**
     * 获取PageStatus容器视图
     */
    open val pageStatusContainer: View
        get() = layoutContainer

    /**
     * 对指定的页面添加PageStatus
     */
    open fun setUpPageStatus(
        view: View,
        builder: PageStatusTransformer.ReplacementViewStatusBuilder.() -> Unit = {}
    ) {
        // The caller's builder runs after the three defaults, so it can add states beyond loading,
        // empty and success.
        val statusView = PageStatusTransformer.newInstance(view) {
            PageStatus.LOADING {
                LoadingPageStatus(this@BaseActivity)
            }

            PageStatus.EMPTY {
                EmptyPageStatus()
            }

            PageStatus.SUCCESS {
                SimpleStatus(mBinding.root)
            }
            this.builder()
        }
        statusViewMap[view] = statusView
    }

    fun toggleLoadingDialog(show: Boolean) {
        if (show) {
            if (loadDialog == null) {
                loadDialog = LoadingDialog(this)
            }
            loadDialog?.show()
        } else {
            // Dismissing before any show does nothing, since the dialog is still null.
            loadDialog?.dismiss()
        }
    }

    override fun initViews() {
        super.initViews()
        // Subclasses override isSetUpPageStatus to false to skip status wrapping, or override
        // pageStatusContainer to wrap a different view.
        if (isSetUpPageStatus) {
            setUpPageStatus(pageStatusContainer)
        }
    }
}
