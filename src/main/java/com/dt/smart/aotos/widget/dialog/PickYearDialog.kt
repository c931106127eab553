/*
 * A wheel of the years from 2018 to the current year whose confirm returns the chosen year as an
 * Int.
 */
package com.dt.smart.aotos.widget.dialog

import cn.hutool.core.date.DateTime
import com.dt.smart.aotos.ui.OptItem

class PickYearDialog(val year: Int) : CommonWheelDialog() {

    var onSelectItem: ((value: Int) -> Unit)? = null //选择回调


    override fun confirm() {
        onSelectItem?.invoke((mBinding.wheelView.selected as OptItem).opt)
        super.confirm()
    }

    private val data = (2018..DateTime.now().year()).map {
        OptItem(it, it.toString())
    }

    override fun getWheelData() = data
    /**
     * Each position is the year's offset from 2018, so year 2020 gives position 2.
     */
    override fun getCurrent() = year - 2018

}
