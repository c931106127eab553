/*
 * Confirmation dialog on the dialog_warn layout: constructor flags hide the cancel button, the
 * grat view and the title, non-empty strings replace the layout's default texts, and the confirm
 * button dismisses the dialog before running the confirm callback.
 */
package com.dt.smart.aotos.widget.dialog

import android.view.View
import com.jalrofen.lib_common.extensions.clickWithTrigger
import com.jalrofen.lib_common.widget.dialog.BaseDialogFragment
import com.dt.smart.aotos.R
import com.dt.smart.aotos.databinding.DialogWarnBinding

class WarnDialog(
    val title: String? = null,
    val message: String? = null,
    val enableTitle: Boolean = true,
    val enableCancel: Boolean = true,
    val confirmText: String? = null
) : BaseDialogFragment<DialogWarnBinding>() {

    var confirm: (() -> Unit)? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_warn
    }

    override fun setUpView(view: View) {
        mBinding.cancel.visibility =  if(enableCancel) View.VISIBLE else View.GONE
        // grat has no flag of its own and follows enableCancel, so it is shown or hidden together
        // with the cancel button.
        mBinding.grat.visibility = if (enableCancel) View.VISIBLE else View.GONE
        mBinding.title.visibility = if (enableTitle) View.VISIBLE else View.GONE

        // A null or empty string leaves the text that the layout already shows.
        if(!title.isNullOrEmpty()) {
            mBinding.title.text = title
        }
        if(!message.isNullOrEmpty()) {
            mBinding.msg.text = message
        }

        if(!confirmText.isNullOrEmpty()) {
            mBinding.confirm.text = confirmText
        }

        mBinding.cancel.clickWithTrigger { dismiss() }
        mBinding.confirm.clickWithTrigger {
            dismiss()
            confirm?.invoke()
        }
    }

}
