/*
 * Shows a bottom, full-width wheel of eight light colours with ids 0 to 7, where 0 means off and
 * has no image. setUpView builds the list, clamps current into range, attaches a cached adapter,
 * scrolls to current and wires cancel and confirm. Confirm passes the selected LightColor to
 * lightColorListener, then dismisses. getLightColor rebuilds the same entries one id at a time for
 * callers outside the dialog.
 */
package com.dt.smart.aotos.widget.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams
import com.jalrofen.lib_common.extensions.clickWithTrigger
import com.jalrofen.lib_common.widget.dialog.BaseDialogFragment
import com.jalrofen.lib_common.widget.wheel.RecyclerWheelPicker
import com.dt.smart.aotos.R
import com.dt.smart.aotos.databinding.DialogChooseWheelBinding
import com.dt.smart.aotos.widget.adapter.LightColorAdapter
import com.dt.smart.aotos.widget.adapter.LightColorAdapter.LightColor
import kotlin.jvm.JvmStatic

class ChooseLightColorDialog : BaseDialogFragment<DialogChooseWheelBinding>() {
    /**
     * Created once per dialog instance and reused, so later setUpView calls keep the list from the
     * first call.
     */
    private var lightColorAdapter: LightColorAdapter? = null

    override fun getDialogWidth() = LayoutParams.MATCH_PARENT

    override fun getDialogGravity() = Gravity.BOTTOM

    override fun getLayoutId() = R.layout.dialog_choose_wheel

    /**
     * Index of the colour to scroll to on open; it must be set before setUpView runs, which
     * rewrites it to 0 when out of range.
     */
    var current = 0

    var lightColorListener: OnLightColorListener? = null

    override fun setUpView(view: View) {
        // The cast lets selected be read as a LightColor; it is not checked at runtime.
        @Suppress("UNCHECKED_CAST")
        val wheelView = mBinding.wheelView as RecyclerWheelPicker<LightColor>
        mBinding.dialogChooseTitle.text = getString(R.string.light_choose)
        mBinding.cancel.clickWithTrigger {
            dismiss()
        }
        // Array order matches the ids, so list index and colour id coincide, which lets current
        // serve as both.
        val data: Array<LightColor> = arrayOf(
            LightColor(0, getString(R.string.close),-1),
            LightColor(1, getString(R.string.light_cyan), R.mipmap.light_cyan),
            LightColor(2, getString(R.string.light_red), R.mipmap.light_red),
            LightColor(3, getString(R.string.light_pink), R.mipmap.light_pink),
            LightColor(4, getString(R.string.light_green), R.mipmap.light_green),
            LightColor(5, getString(R.string.light_yellow), R.mipmap.light_yellow),
            LightColor(6, getString(R.string.light_blue), R.mipmap.light_blue),
            LightColor(7, getString(R.string.light_orange), R.mipmap.light_orange),
        )
        val defaultColor = data.toList()
        // For example, current = 9 or -1 resets to 0, opening the wheel on the off entry; the
        // reset also stays in the field.
        if (current < 0 || current >= defaultColor.size) {
            current = 0
        }
        if (lightColorAdapter == null) {
            lightColorAdapter = LightColorAdapter(defaultColor)
        }

        wheelView.adapter = lightColorAdapter
        wheelView.selectedAreaDrawer = null // 选中区域样式
        wheelView.selectedBackgroundAreaDrawer =
            SelectAreDrawer() // 选中区域时背景layout的样式
        wheelView.scrollToPosition(current) // 滚动到当前选中项

        mBinding.confirm.clickWithTrigger {
            val data = wheelView.selected

            // Nothing is reported when no row is selected, but the dialog still closes.
            if (lightColorListener != null && data != null) {
                lightColorListener?.onChoose(data)
            }

            dismiss()
        }
    }

    companion object {
        @JvmStatic
        fun getLightColor(context: Context?, color: Int): LightColor? {
            // Returns null without a context, and for any id outside 0 to 7; for example,
            // getLightColor(ctx, 8) is null.
            if (context == null) return null
            return when (color) {
                0 -> LightColor(0, context.getString(R.string.close),-1)
                1 -> LightColor(1, context.getString(R.string.light_cyan), R.mipmap.light_cyan)
                2 -> LightColor(2, context.getString(R.string.light_red), R.mipmap.light_red)
                3 -> LightColor(3, context.getString(R.string.light_pink), R.mipmap.light_pink)
                4 -> LightColor(4, context.getString(R.string.light_green), R.mipmap.light_green)
                5 -> LightColor(5, context.getString(R.string.light_yellow), R.mipmap.light_yellow)
                6 -> LightColor(6, context.getString(R.string.light_blue), R.mipmap.light_blue)
                7 -> LightColor(7, context.getString(R.string.light_orange), R.mipmap.light_orange)
                else -> null
            }
        }
    }

    interface OnLightColorListener {
        fun onChoose(lightColor: LightColor)
    }

}
