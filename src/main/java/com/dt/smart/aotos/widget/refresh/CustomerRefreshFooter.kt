/*
 * Load-more footer for the scwang refresh layout library, showing a spinning ProgressDrawable
 * icon, a 20dp gap and a text label. The layout calls onStartAnimator when loading begins, which
 * starts an endless rotation of the icon, and onFinish when it ends, which cancels that rotation.
 * onStateChanged resets the label on idle and pull states and then hands the change to the base
 * component.
 */
package com.dt.smart.aotos.widget.refresh

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import com.dt.smart.aotos.R
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.scwang.smart.refresh.layout.simple.SimpleComponent
import com.scwang.smart.refresh.layout.util.SmartUtil

class CustomerRefreshFooter : SimpleComponent, RefreshFooter {

    /**
     * Property initializers run after the super constructor and before the constructor body, so
     * context is already available and these views exist when the body adds them.
     */
    private val mFooterText = TextView(context)
    private val mProgressView = ImageView(context)
    private val progressDrawable = ProgressDrawable()

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        gravity = Gravity.CENTER

        mProgressView.setImageDrawable(progressDrawable)
        // Icon and spacer are both 20dp squares, and minimumHeight keeps the footer at least 60dp
        // tall.
        addView(mProgressView, SmartUtil.dp2px(20F), SmartUtil.dp2px(20F))
        addView(Space(context), SmartUtil.dp2px(20F), SmartUtil.dp2px(20F))
        addView(mFooterText, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        minimumHeight = SmartUtil.dp2px(60F)
    }

    override fun getView(): View = this

    override fun getSpinnerStyle(): SpinnerStyle = SpinnerStyle.Translate


    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        // The rotation pivots at the icon's centre (half its own width and height), making one
        // full turn per 1000 ms at constant speed and repeating until onFinish cancels it.
        val animation =
            RotateAnimation(
                0F,
                360F,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            ).apply {
                duration = 1000
                interpolator = LinearInterpolator()
                repeatMode = Animation.RESTART
                repeatCount = Animation.INFINITE
            }
        //开启动画
        mProgressView.animation = animation
        mProgressView.startAnimation(animation)
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        val animation = mProgressView.animation
        // The null check covers onFinish arriving when onStartAnimator never ran and no animation
        // is attached.
        if (mProgressView.animation != null) animation.cancel()
        return 0//延迟毫秒之后再弹回
    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        when (newState) {
            // Only the None, PullDownToRefresh and PullUpToLoad states set the label. Every other
            // state keeps whatever text is already showing.
            RefreshState.None, RefreshState.PullDownToRefresh, RefreshState.PullUpToLoad -> mFooterText.text =
                context.getString(R.string.pull_up_to_load)

            else -> {}
        }
        super.onStateChanged(refreshLayout, oldState, newState)
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        // Returns true for either flag value while leaving the label and icon unchanged.
        return true
    }
}
