/*
 * A full-width dialog at the bottom of the screen that shows a fixed title and description and
 * closes through its close button.
 */
package com.dt.smart.aotos.widget.dialog

import android.util.Size
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.jalrofen.lib_common.ContextKeeper
import com.jalrofen.lib_common.extensions.clickWithTrigger
import com.jalrofen.lib_common.widget.dialog.BaseDialogFragment
import com.dt.smart.aotos.R
import com.dt.smart.aotos.databinding.DialogDescBinding

class DescDialog(val title: String, val desc: String) :
    BaseDialogFragment<DialogDescBinding>() {

    /**
     * The height follows the screen width from the application context's display metrics, e.g.
     * 1080 px wide gives (1080 × 0.8666).toInt() = 935 px; heightPixels is read but not used.
     */
    override fun getDialogHeight(): Int {
        val screenSize = ContextKeeper.appCxt.resources.displayMetrics.let { displayMetrics ->
            Size(displayMetrics.widthPixels, displayMetrics.heightPixels)
        }
        return (screenSize.width * 0.8666).toInt()
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_desc
    }

    override fun setUpView(view: View) {
        mBinding.descTitle.text = title
        mBinding.descText.text = desc

        mBinding.closeBtn.clickWithTrigger {
            dismiss()
        }
    }

    override fun getDialogGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }
}
