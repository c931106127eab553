/*
 * Wheel picker of feedback types: getWheelData feeds the base CommonWheelDialog, and confirm hands
 * the wheel's selection to onSelect before the base confirm runs.
 */
package com.dt.smart.aotos.widget.dialog

import android.view.View
import com.dt.smart.aotos.R
import com.dt.smart.aotos.ext.resStringArr
import com.dt.smart.aotos.ui.OptItem

/**
 * Description: 意见建议类型
 */
class FeedbackPickDialog : CommonWheelDialog() {
    var onSelect: ((OptItem) -> Unit)? = null
    /**
     * Each OptItem's id is its array index, so the third entry gets 2.
     */
    private val data = resStringArr(R.array.feek_back_array).mapIndexed { index, s ->
        OptItem(index, s)
    }

    override fun setUpView(view: View) {
        super.setUpView(view)

    }

    override fun getWheelData(): List<OptItem> = data

    override fun confirm() {
        onSelect?.invoke(mBinding.wheelView.selected as OptItem)
        super.confirm()
    }

}
