/*
 * A two-button confirmation dialog configured through constructor arguments or chained setters
 * that only store values in fields. setUpView later copies those fields into the views: a blank
 * string keeps the layout's default text, and a spannable title or message replaces the plain one.
 * The cancel flag drives both back-button cancelling and dismissal by tapping outside. Each button
 * dismisses the dialog and then runs its optional callback.
 */
package com.dt.smart.aotos.widget.dialog

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import com.jalrofen.lib_common.extensions.clickWithTrigger
import com.jalrofen.lib_common.widget.dialog.BaseDialogFragment
import com.dt.smart.aotos.R
import com.dt.smart.aotos.databinding.DialogConfirmBinding
import com.dt.smart.aotos.ext.resString

class ConfirmDialog : BaseDialogFragment<DialogConfirmBinding> {

    /**
     * messageText has no default, so this is the form used when the message is known up front.
     */
    constructor(
        titleText: String = resString(R.string.be_careful),
        messageText: String,
        enableCancelBtn: Boolean = true
    ) {
        this.titleText = titleText
        this.messageText = messageText
        this.enableCancelBtn = enableCancelBtn
    }

    /**
     * Sets only whether the dialog can be cancelled, leaving every text at its default.
     */
    constructor(cancel: Boolean) {
        this.cancel = cancel
    }

    constructor(titleText: String) {
        this.titleText = titleText
    }

    constructor()

    override fun getLayoutId(): Int = R.layout.dialog_confirm

    /**
     * Empty strings here mean "keep the layout's text" for the message and buttons, but "hide the
     * view" for the title.
     */
    var titleText = ""
    var titleTextSpannable: SpannableString? = null
    var messageText = ""
    var messageTextSpannable: SpannableStringBuilder? = null
    var leftText = ""
    var rightText = ""
    var leftClick: (() -> Unit)? = null
    var rightClick: (() -> Unit)? = null
    var enableCancelBtn: Boolean = true
    /**
     * Returned by both dialogCancelable and touchOutsideDismiss.
     */
    var cancel = true

    override fun dialogCancelable(): Boolean {
        return cancel
    }

    override fun touchOutsideDismiss(): Boolean {
        return cancel
    }

    override fun setUpView(view: View) {
        // A blank title hides the title view, but a non-null titleTextSpannable below makes it
        // visible again and overrides the plain text.
        if (titleText.isNotBlank()) {
            mBinding.dialogConfirmTitle.text = titleText
        } else {
            mBinding.dialogConfirmTitle.visibility = View.GONE
        }
        if (titleTextSpannable != null) {
            mBinding.dialogConfirmTitle.visibility = View.VISIBLE
            mBinding.dialogConfirmTitle.text = titleTextSpannable
        }
        // The left button and its divider line are hidden together, leaving just the right button.
        mBinding.dialogConfirmLeft.visibility = if (enableCancelBtn) View.VISIBLE else View.GONE
        mBinding.dialogBtnLine.visibility = if (enableCancelBtn) View.VISIBLE else View.GONE
        if (messageText.isNotBlank()) {
            mBinding.dialogConfirmMsg.text = messageText
        }
        // LinkMovementMethod is needed for clickable spans in the message to react to taps.
        if (messageTextSpannable != null) {
            mBinding.dialogConfirmMsg.movementMethod = LinkMovementMethod.getInstance()
            mBinding.dialogConfirmMsg.text = messageTextSpannable
        }
        if (leftText.isNotBlank()) {
            mBinding.dialogConfirmLeft.text = leftText
        }
        if (rightText.isNotBlank()) {
            mBinding.dialogConfirmRight.text = rightText
        }
        // The dialog is dismissed before the callback runs, and a null callback just closes it.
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
     * Calling with no argument clears the title, so setUpView hides it.
     */
    fun setTitle(title: String = ""): ConfirmDialog {
        titleText = title
        return this
    }

    fun setMessage(message: String): ConfirmDialog {
        messageText = message
        return this
    }

    fun setMessage(messageSpannable: SpannableStringBuilder): ConfirmDialog {
        messageTextSpannable = messageSpannable
        return this
    }

    fun setLeftBtn(leftBtnText: String = "", listener: (() -> Unit)? = null): ConfirmDialog {
        leftText = leftBtnText
        leftClick = listener
        return this
    }

    fun setRightBtn(rightBtnText: String = "", listener: (() -> Unit)? = null): ConfirmDialog {
        rightText = rightBtnText
        rightClick = listener
        return this
    }
}
