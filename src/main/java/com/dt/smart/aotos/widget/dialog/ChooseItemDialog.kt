/*
 * Offers a wheel of three light modes (close, water, breath) built by getLightMode, opening on the
 * mode passed as value. On confirm it hands the selected OptItem to listener before the base
 * dialog's confirm runs.
 */
package com.dt.smart.aotos.widget.dialog

import android.view.View
import com.dt.smart.aotos.R
import com.dt.smart.aotos.ext.resString
import com.dt.smart.aotos.ui.OptItem
import kotlin.jvm.JvmStatic

class ChooseItemDialog(val value: Int) : CommonWheelDialog() {

    var listener: OnLightModeListener? = null

    companion object {
        @JvmStatic
        fun getLightMode(type: Int) = when (type) {
            1 -> {
                OptItem(1, resString(R.string.light_mode_water))
            }

            2 -> {
                OptItem(2, resString(R.string.light_mode_breath))
            }

            else -> {
                OptItem(0, resString(R.string.close))
            }
        }
    }

    override fun setUpView(view: View) {
        super.setUpView(view)
        mBinding.dialogChooseTitle.text = getString(R.string.mode_choose)
    }

    override fun getWheelData(): List<OptItem> {
        val options = arrayOf(getLightMode(0), getLightMode(1), getLightMode(2))
        return options.toList()
    }

    override fun getCurrent(): Int = value

    override fun confirm() {
        val data = wheelView.selected
        data?.let { itemData ->
            listener?.onChoose(itemData)
        }
        super.confirm()
    }

    interface OnLightModeListener {
        fun onChoose(mode: OptItem)
    }
}
