/*
 * Shows one BikeErrorCode in a dialog, filled once in setUpView: the code in the title, a
 * description that depends on the language, and an HTML solution text. The cancel button only
 * dismisses it.
 */
package com.dt.smart.aotos.widget.dialog

import android.text.Html
import android.view.View
import com.jalrofen.lib_common.extensions.clickWithTrigger
import com.jalrofen.lib_common.widget.dialog.BaseDialogFragment
import com.dt.smart.aotos.R
import com.dt.smart.aotos.databinding.DialogErrorBinding
import com.dt.smart.aotos.ext.resString
import com.dt.smart.aotos.net.entity.BikeErrorCode
import com.dt.smart.aotos.utils.LanguageUtils

/**
 * Description: 报修指南
 */
class ErrorDialog(val bikeError: BikeErrorCode) :
    BaseDialogFragment<DialogErrorBinding>() {

    override fun getLayoutId() = R.layout.dialog_error
    override fun setUpView(view: View) {
        mBinding.cancel.clickWithTrigger {
            dismiss()
        }

        mBinding.run {
            title.text = resString(R.string.error_ble_01, bikeError.code ?: "")
            // On non-Chinese locales only descEn is used, with no fallback to desc, and a null
            // field shows as empty text.
            describe.text = if (LanguageUtils.isZh()) bikeError.desc ?: "" else bikeError.descEn ?: ""
            solution.text = Html.fromHtml(bikeError.solve ?: "")
        }


    }
}
