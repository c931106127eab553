/*
 * Wheel picker of speeds 1 to 13 km/h: getCurrent maps the given speed to a zero-based wheel
 * position, and confirm passes the selected item's speed value to onSpeedSelect before the base
 * confirm runs.
 */
package com.dt.smart.aotos.widget.dialog

import com.dt.smart.aotos.ui.OptItem

/**
 * 速度选择器
 */
class SpeedDialogV2(private val speed: Int) : CommonWheelDialog() {

    companion object {
        private const val DEFAULT_START_SPEED = 1
        private const val DEFAULT_END_SPEED = 13
    }

    var onSpeedSelect: ((Int) -> Unit)? = null

    override fun getCurrent(): Int {
        // Speed 5 becomes position 4; values below 1 give position 0 and values above 13 give 12,
        // the last of the 13 items.
        var newSpeed = speed - 1 // 索引从0开始
        if (newSpeed < 0) newSpeed = 0
        if (newSpeed >= DEFAULT_END_SPEED) newSpeed = DEFAULT_END_SPEED - 1
        return newSpeed
    }

    override fun getWheelData(): List<OptItem> {
        return mutableListOf<OptItem>().apply {
            for (index in DEFAULT_START_SPEED..DEFAULT_END_SPEED) {
                add(OptItem(index, "${index}km/h"))
            }
        }
    }

    override fun confirm() {
        onSpeedSelect?.invoke((mBinding.wheelView.selected as OptItem).opt)
        super.confirm()
    }
}
