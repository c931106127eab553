/*
 * A two-item wheel dialog that offers On and Off and returns 1 or 0 on confirm.
 */
package com.dt.smart.aotos.widget.dialog

import com.dt.smart.aotos.R
import com.dt.smart.aotos.ext.resString
import com.dt.smart.aotos.ui.OptItem

class PowerOffAutoDialog(val value: Int) : CommonWheelDialog() {

    var onSelectItem: ((value: Int) -> Unit)? = null //选择回调


    override fun confirm() {
        onSelectItem?.invoke((mBinding.wheelView.selected as OptItem).opt)
        super.confirm()
    }

    private val data = mutableListOf(
        OptItem(1, resString(R.string.on), 1),
        OptItem(0, resString(R.string.off))
    )

    override fun getWheelData() = data

    override fun getCurrent(): Int {
        // The list order is [on, off], so the value is clamped to 0..1 and mapped to the opposite
        // index. For example, 0 gives index 1 (off), 5 clamps to 1 and gives index 0 (on), and -3
        // clamps to 0 and gives off.
        return when (value.coerceIn(0, 1)) {
            0 -> 1
            else -> 0
        }
    }

}
