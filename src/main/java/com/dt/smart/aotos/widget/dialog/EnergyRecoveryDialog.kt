/*
 * A three-option wheel dialog listing the values 3, 2 and 1 from top to bottom. It converts the
 * incoming level into a wheel index and, on confirm, passes the chosen item's opt to onSelectItem.
 */
package com.dt.smart.aotos.widget.dialog

import com.dt.smart.aotos.R
import com.dt.smart.aotos.databinding.DialogChooseWheelBinding
import com.dt.smart.aotos.ext.resString
import com.dt.smart.aotos.ui.OptItem
import kotlin.collections.mutableListOf
import kotlin.ranges.coerceIn

class EnergyRecoveryDialog(val level: Int) : CommonWheelDialog() {
    private val data = mutableListOf(
        OptItem(3, resString(R.string.high)),
        OptItem(2, resString(R.string.middle)),
        OptItem(1, resString(R.string.low))
    )

    var onSelectItem: ((Int) -> Unit)? = null
    override fun getWheelData(): List<OptItem> {
        return data
    }

    /**
     * The list is in descending order, so the index is 3 − level: level 3 → 0, level 1 → 2, and an
     * out-of-range 7 is first clamped to 3 → 0.
     */
    override fun getCurrent(): Int {
        return 3 - level.coerceIn(1, 3)
    }

    /**
     * The callback gets the selected item's opt value (3, 2 or 1) before super.confirm dismisses
     * the dialog.
     */
    override fun confirm() {
        onSelectItem?.invoke((mBinding.wheelView.getSelected() as OptItem).opt)
        super.confirm()
    }
}
