/*
 * Fragment counterpart of the activity base class: supplies skin-based bar colors, a reusable
 * loading dialog and optional page-status wrapping. Unlike the activity version, wrapping is off
 * by default and registers only loading and success states. Subclasses must set isSetUpPageStatus
 * to true or call setUpPageStatus themselves.
 */
package com.dt.smart.aotos.ui.base

import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.jalrofen.lib_common.base.BindingFragment
import com.jalrofen.lib_common.skin.SkinManager
import com.jalrofen.lib_common.status.PageStatusTransformer
import com.jalrofen.lib_common.status.SimpleStatus
import com.dt.smart.aotos.R
import com.dt.smart.aotos.ext.isNightMode
import com.dt.smart.aotos.status.LoadingPageStatus
import com.dt.smart.aotos.status.PageStatus
import com.dt.smart.aotos.widget.dialog.LoadingDialog

open class BaseFragment<BIND : ViewDataBinding>(
    @LayoutRes override val layoutRes: Int
) : BindingFragment<BIND>(layoutRes) {

    private var loadDialog: LoadingDialog? = null

    open val isSetUpPageStatus = false

    /**
     * A function, so night mode is checked on every call rather than fixed at construction.
     */
    override fun isBarDarkFont() = !isNightMode()

    override fun statusBarColor() = SkinManager.getColor(R.color.app_status_bar)

    override fun toolBarBackgroundColor() =
        SkinManager.getColor(R.color.app_toolbar_background)

    override fun toolBarBtnColor() = SkinManager.getColor(R.color.app_toolbar_btn)

    override fun toolBarTitleColor() =
        SkinManager.getColor(R.color.app_toolbar_title)

    fun toggleLoadingDialog(show: Boolean) {
        if (show) {
            if (loadDialog == null) {
                // requireContext throws if the fragment is not attached, so showing must happen
                // while attached.
                loadDialog = LoadingDialog(requireContext())
            }
            loadDialog?.show()
        } else {
            // Hides but keeps the dialog, so the next show reuses it.
            loadDialog?.dismiss()
        }
    }

    override fun initViews() {
        super.initViews()
        if (isSetUpPageStatus) {
            // Always wraps layoutContainer; there is no overridable container property here.
            setUpPageStatus(layoutContainer)
        }
    }

    /**
     * 对指定的页面添加PageStatus
     */
    open fun setUpPageStatus(
        view: View,
        builder: PageStatusTransformer.ReplacementViewStatusBuilder.() -> Unit = {}
    ) {
        // No empty state is registered by default; pass a builder to add one.
        val statusView = PageStatusTransformer.newInstance(view) {
            PageStatus.LOADING {
                LoadingPageStatus(this@BaseFragment.requireContext())
            }
            PageStatus.SUCCESS {
                SimpleStatus(mBinding.root)
            }
            this.builder()
        }
        statusViewMap[view] = statusView
    }
}
