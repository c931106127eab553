/*
 * Two-option on/off wheel picker where item opt 0 means on and 1 means off; the given value is
 * clamped into 0..1 to choose the starting position, and confirm sends the chosen opt to
 * onSelectItem.
 */
package com.dt.smart.aotos.widget.dialog

import com.dt.smart.aotos.R
import com.dt.smart.aotos.ext.resString
import com.dt.smart.aotos.ui.OptItem

class ZeroLaunchDialog(val value: Int) : CommonWheelDialog() {

    private val data = mutableListOf<OptItem>().apply {
        add(OptItem(0, resString(R.string.on)))
        add(OptItem(1, resString(R.string.off)))
    }

    var onSelectItem: ((Int) -> Unit)? = null

    override fun getCurrent(): Int = value.coerceIn(0, 1)

    override fun confirm() {
        onSelectItem?.invoke((mBinding.wheelView.selected as OptItem).opt)
        super.confirm()
    }

    override fun getWheelData(): List<OptItem> = data
}
