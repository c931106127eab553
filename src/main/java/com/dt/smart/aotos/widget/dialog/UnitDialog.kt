/*
 * Two-option wheel picker whose items carry opt values 0 and 1, so the clamped unit doubles as the
 * starting wheel position; confirm reports the selected opt to onSelectItem.
 */
package com.dt.smart.aotos.widget.dialog

import com.dt.smart.aotos.R
import com.dt.smart.aotos.ext.resString
import com.dt.smart.aotos.ui.OptItem

class UnitDialog(val unit: Int) : CommonWheelDialog() {

    private val data = mutableListOf<OptItem>().apply {
        add(OptItem(0, resString(R.string.ble_unit_type_o2)))
        add(OptItem(1, resString(R.string.ble_unit_type_12)))
    }

    var onSelectItem: ((Int) -> Unit)? = null

    /**
     * An out-of-range value such as 5 lands on position 1, and -3 on position 0.
     */
    override fun getCurrent(): Int = unit.coerceIn(0, 1)

    override fun confirm() {
        onSelectItem?.invoke((mBinding.wheelView.selected as OptItem).opt)
        super.confirm()
    }

    override fun getWheelData(): List<OptItem> = data
}
