/*
 * Shows a bottom-anchored dialog with two wheels: one picks a gear (L, M, H), the other picks a
 * speed whose range depends on that gear. It remembers one wheel position for each gear in
 * speed1Pos, speed2Pos and speed3Pos. setSpeedWheel seeds these from the constructor speeds and
 * fills the speed wheel for the starting gear. Switching gear saves the speed wheel's index into
 * the slot of the gear being left, then refills the wheel with the new gear's range and restores
 * that gear's slot. Confirm passes all three positions, turned back into speeds, to onSpeedSelect;
 * cancel only closes.
 */
package com.dt.smart.aotos.widget.dialog

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.jalrofen.lib_common.extensions.clickWithTrigger
import com.jalrofen.lib_common.extensions.format
import com.jalrofen.lib_common.extensions.logd
import com.jalrofen.lib_common.widget.dialog.BaseDialogFragment
import com.jalrofen.lib_common.widget.wheel.RecyclerWheelPicker
import com.jalrofen.lib_common.widget.wheel.WheelAdapter
import com.dt.smart.aotos.R
import com.dt.smart.aotos.const_.Global
import com.dt.smart.aotos.databinding.DialogChooseSpeedBinding
import com.dt.smart.aotos.ui.OptItem
import com.dt.smart.aotos.utils.DataConverter
import com.dt.smart.aotos.widget.adapter.CommonWheelAdapter

/**
 * 速度数据选择器
 */
class SpeedDialog(
    private val gear: Int,
    private val speed1: Int,
    private val speed2: Int,
    private val speed3: Int,
    private val DEFAULT_END_SPEED2: Int = 15,
    private val DEFAULT_END_SPEED3: Int = 25

) : BaseDialogFragment<DialogChooseSpeedBinding>() {

    /**
     * The speed adapter is shared by all three gears; its data and onItemSelect are swapped on
     * each gear change.
     */
    private val gearWheelAdapter = CommonWheelAdapter()
    private val speedWheelAdapter = CommonWheelAdapter()
    private lateinit var gearWheelView: RecyclerWheelPicker<OptItem>
    private lateinit var speedWheelView: RecyclerWheelPicker<OptItem>
    /**
     * These hold zero-based indexes into each gear's speed range, not speeds.
     */
    private var speed1Pos = 0
    private var speed2Pos = 0
    private var speed3Pos = 0
    private var gearPos = 0

    /**
     * Receives the low, middle and high gear speeds, in that order, and is called only from
     * confirm.
     */
    var onSpeedSelect: ((Int, Int, Int) -> Unit)? = null

    override fun getLayoutId() = R.layout.dialog_choose_speed
    override fun setUpView(view: View) {
        // Turns the 1-based gear into a wheel index: gear 2 gives 1.
        this.gearPos = gear - 1
        gearWheelView = mBinding.gears as RecyclerWheelPicker<OptItem>
        speedWheelView = mBinding.speed as RecyclerWheelPicker<OptItem>

        // 档位
        gearWheelAdapter.setData(listOf(OptItem(1, "L"), OptItem(2, "M"), OptItem(3, "H")))
        gearWheelView.setAdapter(gearWheelAdapter)
        gearWheelView.setSelectedAreaDrawer(null)
        gearWheelView.setSelectedBackgroundAreaDrawer(SelectAreDrawer())
        // The index is clamped to the three gear entries, so a gear outside 1..3 still selects L
        // or H.
        updateDefaultValue(gearWheelView, gearWheelAdapter, gearPos)
        var selectedItem = gearWheelView.selectedIndex

        // This must run after gearPos and speedWheelView are set, because it reads both.
        setSpeedWheel()

        // 档位切换需要同步更新底部的数据，并设置默认选项
        gearWheelAdapter.onItemSelect = { gearIndex, item ->
            //保存当前档位速度的选项
            when (gearPos) {
                // gearPos still holds the gear being left here, so the current speed index goes
                // into that gear's slot before gearPos is overwritten.
                1 -> {
                    speed2Pos = speedWheelView.selectedIndex
                }

                2 -> {
                    speed3Pos = speedWheelView.selectedIndex
                }

                else -> {
                    speed1Pos = speedWheelView.selectedIndex
                }
            }
            //修改新选中的档位速度选中的选项
            gearPos = gearIndex
            ((gearIndex + 1)).run {
                // The wheel index becomes a gear number, 1 to 3, to choose the speed range.
                when (this) {
                    1 -> {
                        speedWheelAdapter.setData(
                            getSpeedData(DEFAULT_START_SPEED1, DEFAULT_END_SPEED1)
                        )
                        speedWheelAdapter.notifyDataSetChanged()
                        updateDefaultValue(speedWheelView, speedWheelAdapter, speed1Pos)

                        // Rebinding the listener sends later scrolls to this gear's slot;
                        // otherwise they would keep updating the previous gear's slot.
                        speedWheelAdapter.onItemSelect = { index, _ ->
                            "选中speed1 =$index".logd()
                            speed1Pos = index
                        }
                    }

                    2 -> {
                        speedWheelAdapter.setData(
                            getSpeedData(DEFAULT_START_SPEED2, DEFAULT_END_SPEED2)
                        )
                        speedWheelAdapter.notifyDataSetChanged()
                        updateDefaultValue(speedWheelView, speedWheelAdapter, speed2Pos)
                        speedWheelAdapter.onItemSelect = { index, _ ->
                            "选中speed2 =$index".logd()
                            speed2Pos = index
                        }
                    }

                    3 -> {
                        speedWheelAdapter.setData(
                            getSpeedData(DEFAULT_START_SPEED3, DEFAULT_END_SPEED3)
                        )
                        speedWheelAdapter.notifyDataSetChanged()
                        updateDefaultValue(speedWheelView, speedWheelAdapter, speed3Pos)
                        speedWheelAdapter.onItemSelect = { index, _ ->
                            "选中speed3 =$index".logd()
                            speed3Pos = index
                        }
                    }
                }
            }
        }

        mBinding.cancel.clickWithTrigger {
            dismiss()
        }
        // The value for every gear is sent, including gears that were never opened, which keep
        // their seeded positions.
        mBinding.confirm.clickWithTrigger {
            // Positions become speeds by adding each range's start. For example, speed2Pos 3 gives
            // speed 10.
            onSpeedSelect?.invoke(speed1Pos + DEFAULT_START_SPEED1, speed2Pos + DEFAULT_START_SPEED2, speed3Pos + DEFAULT_START_SPEED3)
            dismiss()
        }

    }

    private fun setSpeedWheel() {
        // Each speed is clamped into its range before it becomes an index. With the default
        // ranges, speed2 20 gives 13, clamped to 8, which is speed 15, and speed1 0 gives index 0.
        // An end speed below its start gives an empty range, and coerceIn then throws
        // IllegalArgumentException.
        this.speed1Pos = (this.speed1 - DEFAULT_START_SPEED1).coerceIn(0, DEFAULT_END_SPEED1 - DEFAULT_START_SPEED1)
        this.speed2Pos = (this.speed2 - DEFAULT_START_SPEED2).coerceIn(0, DEFAULT_END_SPEED2 - DEFAULT_START_SPEED2)
        this.speed3Pos =
            (this.speed3 - DEFAULT_START_SPEED3).coerceIn(0, DEFAULT_END_SPEED3 - DEFAULT_START_SPEED3)
        // 底部速度
        speedWheelView.setAdapter(speedWheelAdapter)
        // gearPos 1 picks the middle range, 2 picks the high range, and any other value falls back
        // to the low range.
        when (gearPos) {
            1 -> {
                speedWheelAdapter.setData(getSpeedData(DEFAULT_START_SPEED2, DEFAULT_END_SPEED2))
                speedWheelAdapter.notifyDataSetChanged()
                speedWheelView.setDefaultValue(speedWheelAdapter.getWheelItemData(speed2Pos))
                updateDefaultValue(speedWheelView, speedWheelAdapter, speed2Pos)

                speedWheelAdapter.onItemSelect = { index, _ ->
                    "选中speed2 =$index".logd()
                    speed2Pos = index
                }
            }

            2 -> {
                speedWheelAdapter.setData(getSpeedData(DEFAULT_START_SPEED3, DEFAULT_END_SPEED3))
                speedWheelAdapter.notifyDataSetChanged()
                speedWheelView.setDefaultValue(speedWheelAdapter.getWheelItemData(speed3Pos))
                updateDefaultValue(speedWheelView, speedWheelAdapter, speed3Pos)

                speedWheelAdapter.onItemSelect = { index, _ ->
                    "选中speed3 =$index".logd()
                    speed3Pos = index
                }
            }

            else -> {
                speedWheelAdapter.setData(getSpeedData(DEFAULT_START_SPEED1, DEFAULT_END_SPEED1))
                speedWheelAdapter.notifyDataSetChanged()
                updateDefaultValue(speedWheelView, speedWheelAdapter, speed1Pos)

                speedWheelAdapter.onItemSelect = { index, _ ->
                    "选中speed1 =$index".logd()
                    speed1Pos = index
                }
            }
        }
        speedWheelView.setSelectedAreaDrawer(null)
        speedWheelView.setSelectedBackgroundAreaDrawer(SelectAreDrawer())
    }

    private fun updateDefaultValue(
        wheelView: RecyclerWheelPicker<OptItem>,
        adapter: WheelAdapter<OptItem>,
        position: Int,
    ) {
        // The index is clamped to the adapter's items. An empty adapter would make the range
        // 0..-1, and coerceIn would throw.
        val position = position.coerceIn(0, adapter.wheelItemCount - 1)
        wheelView.setDefaultValue(adapter.getWheelItemData(position))
    }

    //获取速度data数据
    private fun getSpeedData(start: Int, end: Int): List<OptItem> {
        // Each item is keyed by the integer speed, so the selection stays the same whichever unit
        // is shown. Only the label changes: the integer itself for km, or the km2Mph result
        // formatted to 2 places, plus the unit suffix.
        val kmph = Global.isKm()
        return (start..end).map {
            val value = if (Global.isKm()) it else DataConverter.km2Mph(it).format(2)
            val unit = DataConverter.speedUnit(kmph)
            OptItem(it, value.toString() + unit)
        }
    }

    /**
     * It spans the full screen width and sits at the bottom.
     */
    override fun getDialogWidth() = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getDialogGravity() = Gravity.BOTTOM

    companion object {
        private const val DEFAULT_START_GEAR = 1
        private const val DEFAULT_END_GEAR = 3

        /**
         * The low range is 1 to 6 and the middle range starts at 7, so with the default ends the
         * three ranges run on without gaps: 1–6, 7–15 and 16–25.
         */
        private const val DEFAULT_START_SPEED1 = 1
        private const val DEFAULT_END_SPEED1 = 6

        private const val DEFAULT_START_SPEED2 = 7

        private const val DEFAULT_START_SPEED3 = 16
    }
}
