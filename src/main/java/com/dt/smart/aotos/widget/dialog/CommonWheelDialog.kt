/*
 * A full-width wheel-picker dialog anchored to the bottom that subclasses fill by overriding
 * getWheelData for the options and getCurrent for the starting index. setUpView loads those
 * options into the shared adapter, attaches the adapter to the wheel, swaps the selection drawer
 * for SelectAreDrawer and applies the starting index. It then sets the optional title and wires
 * the two buttons to cancel and confirm. Both of those only dismiss here, so subclasses override
 * them to act on the choice.
 */
package com.dt.smart.aotos.widget.dialog

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.jalrofen.lib_common.extensions.clickWithTrigger
import com.jalrofen.lib_common.widget.dialog.BaseDialogFragment
import com.jalrofen.lib_common.widget.wheel.RecyclerWheelPicker
import com.jalrofen.lib_common.widget.wheel.WheelAdapter
import com.dt.smart.aotos.R
import com.dt.smart.aotos.databinding.DialogChooseWheelBinding
import com.dt.smart.aotos.ui.OptItem
import com.dt.smart.aotos.widget.adapter.CommonWheelAdapter
import kotlin.collections.emptyList
import kotlin.ranges.coerceIn

open class CommonWheelDialog(val title: String? = null) : BaseDialogFragment<DialogChooseWheelBinding>() {

    protected val commonWheelAdapter by lazy { CommonWheelAdapter() }

    /**
     * Only assigned in setUpView, so subclasses must not read it before that runs.
     */
    protected lateinit var wheelView: RecyclerWheelPicker<OptItem>
    override fun getLayoutId(): Int {
        return R.layout.dialog_choose_wheel
    }

    override fun setUpView(view: View) {
        wheelView = mBinding.wheelView as RecyclerWheelPicker<OptItem>

        // Data goes in before updateDefaultValue because that call reads the item count and item
        // data from this adapter.
        commonWheelAdapter.setData(getWheelData())
        wheelView.apply {
            setAdapter(commonWheelAdapter)
            setSelectedAreaDrawer(null)
            setSelectedBackgroundAreaDrawer(SelectAreDrawer())
            updateDefaultValue(wheelView, commonWheelAdapter, getCurrent())
        }

        // With a null or empty title, the layout's own title text stays.
        if (!title.isNullOrEmpty()) {
            mBinding.dialogChooseTitle.text = title
        }

        mBinding.cancel.clickWithTrigger {
            cancel()
        }
        mBinding.confirm.clickWithTrigger {
            confirm()
        }
    }

    protected fun updateDefaultValue(
        wheelView: RecyclerWheelPicker<OptItem>,
        adapter: WheelAdapter<OptItem>,
        position: Int
    ) {
        // Clamps the index into the adapter's range, e.g. with 3 items, 5 becomes 2 and -1 becomes
        // 0; with no items the range is 0..-1 and coerceIn throws, so getWheelData must return at
        // least one item.
        wheelView.setDefaultValue(
            adapter.getWheelItemData(position.coerceIn(0, adapter.wheelItemCount - 1))
        )
    }

    open fun getWheelData(): List<OptItem> = emptyList()

    open fun getCurrent(): Int {
        return 0
    }

    open fun cancel() {
        dismiss()
    }

    open fun confirm() {
        dismiss()
    }

    override fun getDialogGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }
}
