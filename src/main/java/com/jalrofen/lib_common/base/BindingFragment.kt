package com.jalrofen.lib_common.base

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * 通用的 [BaseScopeFragment] 封装类
 *
 */
abstract class BindingFragment<BIND : ViewDataBinding>(@LayoutRes override val layoutRes: Int) :
        BaseScopeFragment(layoutRes) {

    /**
     * ViewBinding 类
     */
    lateinit var mBinding: BIND
        protected set

    override fun inflateLayout() {
        // A layoutRes of 0, or the base class's -1, leaves mBinding unset. Check with
        // isBindingInitialised before use.
        if (layoutRes != 0 && layoutRes != -1) {
            // Attached straight into the base container.
            mBinding = DataBindingUtil.inflate(layoutInflater, layoutRes, layoutContainer, true)
        }
    }

    fun isBindingInitialised(): Boolean {
        return this::mBinding.isInitialized
    }

}
