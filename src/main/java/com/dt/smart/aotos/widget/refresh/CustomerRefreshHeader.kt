/*
 * Pull-to-refresh header for the same refresh layout library, built like the footer: a spinning
 * ProgressDrawable, a 20dp gap and a label in the app background text colour, grouped in a
 * horizontal LinearLayout that is centred in this view. onStartAnimator spins the icon while
 * refreshing, onFinish stops it, and onStateChanged resets the label to the pull-down prompt on
 * idle and pull-down states.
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
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dt.smart.aotos.R
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.scwang.smart.refresh.layout.simple.SimpleComponent
import com.scwang.smart.refresh.layout.util.SmartUtil

class CustomerRefreshHeader : SimpleComponent, RefreshHeader {

    /**
     * These initializers run after the super constructor but before the constructor body, so the
     * views are ready when the body builds the row.
     */
    private val mHeaderText = TextView(context)
    private val mProgressView = ImageView(context)
    private val progressDrawable = ProgressDrawable()

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(
        context,
        attrs,
        0
    ) {
        gravity = Gravity.CENTER
        mHeaderText.setTextColor(ContextCompat.getColor(context, R.color.app_background_text_color))
        mProgressView.setImageDrawable(progressDrawable)

        // The inner row keeps icon, gap and text together, so the outer gravity centres them as a
        // single unit.
        val linearLayout = LinearLayout(context)
        linearLayout.orientation = LinearLayout.HORIZONTAL
        linearLayout.addView(mProgressView, SmartUtil.dp2px(20F), SmartUtil.dp2px(20F))
        linearLayout.addView(Space(context), SmartUtil.dp2px(20F), SmartUtil.dp2px(20F))
        linearLayout.addView(mHeaderText, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        addView(
            linearLayout,
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        minimumHeight = SmartUtil.dp2px(60f)
    }

    override fun getView(): View = this

    override fun getSpinnerStyle(): SpinnerStyle = SpinnerStyle.Translate

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        // The pivot is the icon centre; the icon makes one 360-degree turn per second at constant
        // speed and keeps restarting until onFinish cancels it.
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
        // The animation is cancelled only when one is attached, which covers onFinish without a
        // prior onStartAnimator.
        if (mProgressView.animation != null) animation.cancel()
        return 0//延迟毫秒之后再弹回
    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        when (newState) {
            // Other states, such as releasing or refreshing, keep the text that is already
            // showing.
            RefreshState.None, RefreshState.PullDownToRefresh -> mHeaderText.text =
                context.getString(R.string.pull_down_to_refresh)

            else -> {}
        }
        super.onStateChanged(refreshLayout, oldState, newState)
    }
}
