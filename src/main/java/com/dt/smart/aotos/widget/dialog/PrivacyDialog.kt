/*
 * Shows a consent dialog whose message is built from string resources, with two tinted clickable
 * spans that open the user-service and privacy protocol pages. Two buttons each dismiss the dialog
 * first and then run their optional callback. The button texts, callbacks and enableCancelBtn are
 * only read in setUpView, so they must be set before the view is built. The constructor flag
 * cancel controls both back-key cancel and dismissing on an outside touch.
 */
package com.dt.smart.aotos.widget.dialog

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import com.jalrofen.lib_common.extensions.NoRefCopySpan
import com.jalrofen.lib_common.extensions.clickWithTrigger
import com.jalrofen.lib_common.widget.dialog.BaseDialogFragment
import com.dt.smart.aotos.R
import com.dt.smart.aotos.databinding.DialogPrivacyBinding
import com.dt.smart.aotos.ext.resColor
import com.dt.smart.aotos.ui.web.H5Activity

class PrivacyDialog(var cancel: Boolean = true) :
    BaseDialogFragment<DialogPrivacyBinding>() {

    var leftText = ""
    var rightText = ""
    var leftClick: (() -> Unit)? = null
    var rightClick: (() -> Unit)? = null
    var enableCancelBtn = true

    override fun getLayoutId(): Int {
        return R.layout.dialog_privacy
    }

    override fun dialogCancelable(): Boolean {
        return cancel
    }

    override fun touchOutsideDismiss(): Boolean {
        return cancel
    }

    override fun setUpView(view: View) {
        // With enableCancelBtn false, the left button and its divider line are both removed from
        // the layout, leaving only the right button.
        mBinding.dialogConfirmLeft.visibility = if (enableCancelBtn) View.VISIBLE else View.GONE
        mBinding.dialogBtnLine.visibility = if (enableCancelBtn) View.VISIBLE else View.GONE
        val pre = getString(R.string.privacy_pre)
        val privacy = getString(R.string.privacy)
        val userService = getString(R.string.team_service)
        val and = getString(R.string.privacy_and)
        val suffix = getString(R.string.privacy_suffix)
        val spannableStringBuilder = SpannableStringBuilder(pre)
        //设置TextView中的某几个文字颜色，和点击事件
        // 设置不同去响应不同的点击
        spannableStringBuilder.run {
            append(userService)
            // The builder began with pre, so userService starts at pre.length; for example, with
            // pre of 10 chars and userService of 4, the span covers 10 to 14.
            var index = pre.length
            var color = resColor(R.color.app_theme_color)
            setSpan(
                object : NoRefCopySpan(
                    false, color
                ) {
                    override fun onClick(widget: View) {
                        H5Activity.jumpUserProtocol()
                    }
                },
                index, index + userService.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // Moving index past userService lets the next span skip the and text. The privacy span
            // then begins at index + and.length.
            index += userService.length
            append(and)
            color = resColor(R.color.app_theme_color)
            append(privacy)
            setSpan(
                object : NoRefCopySpan(
                    false, color
                ) {
                    override fun onClick(widget: View) {
                        H5Activity.jumpPrivacyProtocol()
                    }
                },
                index + and.length, index + and.length + privacy.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            append(suffix)
        }
        // Without LinkMovementMethod, taps on the spans never reach their onClick.
        mBinding.dialogConfirmMsg.movementMethod = LinkMovementMethod.getInstance()
        mBinding.dialogConfirmMsg.text = spannableStringBuilder
        // A blank value keeps the label set by the layout.
        if (leftText.isNotBlank()) mBinding.dialogConfirmLeft.text = leftText
        if (rightText.isNotBlank()) mBinding.dialogConfirmRight.text = rightText
        mBinding.dialogConfirmLeft.clickWithTrigger {
            dismiss()
            leftClick?.invoke()
        }
        mBinding.dialogConfirmRight.clickWithTrigger {
            dismiss()
            rightClick?.invoke()
        }
    }

    /**
     * Returns this so calls can be chained, e.g. setLeftBtn(...).setRightBtn(...).
     */
    fun setLeftBtn(leftBtnText: String = "", listener: (() -> Unit)? = null): PrivacyDialog {
        leftText = leftBtnText
        leftClick = listener
        return this
    }

    fun setRightBtn(rightBtnText: String = "", listener: (() -> Unit)? = null): PrivacyDialog {
        rightText = rightBtnText
        rightClick = listener
        return this
    }
}
