/*
 * Supplies OptItem rows to the wheel widget from a private list that setData clears and refills. A
 * value is located by its opt field, the row label fades as it scrolls away from the center, and a
 * settled selection is passed to onItemSelect with its position.
 */
package com.dt.smart.aotos.widget.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.jalrofen.lib_common.widget.wheel.WheelAdapter
import com.jalrofen.lib_common.widget.wheel.WheelViewHolder
import com.dt.smart.aotos.R
import com.dt.smart.aotos.ui.OptItem

open class CommonWheelAdapter(var onItemSelect: ((Int, OptItem) -> Unit)? = null) :
    WheelAdapter<OptItem>() {

    private val data = mutableListOf<OptItem>()

    fun setData(list: List<OptItem>) {
        data.clear()
        data.addAll(list)
    }

    override fun getPositionByValue(t: OptItem): Int {
        // The first row with the same opt wins. When no row matches, or the list is empty, the
        // result is 0.
        data.forEachIndexed { index, sysUsecase ->
            if (t.opt == sysUsecase.opt) return index
        }
        return 0
    }

    override fun getWheelItemData(position: Int): OptItem = data[position]

    override fun getWheelItemCount(): Int = data.size

    override fun onWheelCreateViewHolder(parent: ViewGroup, viewType: Int): WheelViewHolder {
        // Because the view is inflated without a parent, the layout params of the XML root are not
        // applied.
        val inflate =
            LayoutInflater.from(parent.context).inflate(R.layout.item_common_wheel, null, false)
        return CommonItemWheelHolder(inflate)
    }

    override fun onWheelScrollTranslate(holder: RecyclerView.ViewHolder?, progress: Float) {
        if (holder is CommonItemWheelHolder) {
            // Alpha goes from 0.26 at progress 0 up to 1.0 at a progress magnitude of 1; for
            // example, progress -0.5 gives 0.63.
            val abs: Float = Math.abs(progress)
            holder.itemName.alpha = 0.26f + 0.74f * abs
        }
    }

    override fun onWheelBindViewHolder(holder: WheelViewHolder, position: Int, t: OptItem) {
        if (holder is CommonItemWheelHolder) {
            holder.itemName.text = t.optName
        }
    }

    override fun onWheelSelected(holder: RecyclerView.ViewHolder, pos: Int, optItem: OptItem) {
        // When no callback is set, the selection is ignored.
        onItemSelect?.invoke(pos, optItem)
    }

    inner class CommonItemWheelHolder(view: View) : WheelViewHolder(view) {
        val itemName: TextView = view.findViewById(R.id.item_name)
        val itemLayout: ConstraintLayout = view.findViewById(R.id.item_layout)

    }


}
