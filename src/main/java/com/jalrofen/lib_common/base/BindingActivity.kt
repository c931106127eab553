/*
 * Inflates the activity layout through data binding. DataBindingUtil.setContentView calls the
 * overridden setContentView, which wraps the page in the base root and gives the container the
 * content id; inflateLayout then binds mBinding to this lifecycle and restores the ids.
 */
package com.jalrofen.lib_common.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.jalrofen.lib_common.R

/**
 * 通用的 [BaseScopeActivity] 封装类
 */
abstract class BindingActivity<BIND : ViewDataBinding>(override val layoutResID: Int) :
        BaseScopeActivity(layoutResID) {

    /**
     * ViewBinding 类
     */
    lateinit var mBinding: BIND
        protected set

    override fun inflateLayout() {
        mBinding = DataBindingUtil.setContentView(this, layoutResID)
        mBinding.lifecycleOwner = this
        // Undoes the temporary id swap from setContentView, so the container gets its own id back
        // and rootView becomes the content view again.
        layoutContainer.id = R.id.layout_base_container
        rootView.id = android.R.id.content
    }

    override fun setContentView(layoutResID: Int) {
        this.layoutRoot = layoutRoot.findViewById<View>(R.id.layout_base_root) as ViewGroup
        val view: ViewGroup =
                LayoutInflater.from(this).inflate(layoutResID, null, false) as ViewGroup
        this.layoutContainer.addView(view)
        super.setContentView(this.layoutRoot)
        // This id is set only for a moment, so that DataBindingUtil finds the page as a child of
        // the content view.
        layoutContainer.id = android.R.id.content
        rootView.id = View.NO_ID
    }
}
