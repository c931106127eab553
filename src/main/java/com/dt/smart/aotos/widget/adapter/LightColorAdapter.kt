/*
 * Feeds a list of light colors to the wheel widget. The adapter keeps the list reference it
 * receives and reads positions and counts straight from it. Each row shows the color's name and,
 * when a drawable id is given, a dot image. A value is found by matching its color, and the label
 * fades by scroll progress in the same way as CommonWheelAdapter. This adapter takes no action
 * when a row is selected.
 */
package com.dt.smart.aotos.widget.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jalrofen.lib_common.widget.wheel.WheelAdapter
import com.jalrofen.lib_common.widget.wheel.WheelViewHolder
import com.dt.smart.aotos.R

/**
 * 颜色适配器
 */
class LightColorAdapter(val lightColorList: List<LightColor>) : WheelAdapter<LightColorAdapter.LightColor>() {

    /**
     * data class for LightColor
     * @param [color]  颜色的色值
     * @param [colorName] 颜色名称
     * @param [colorRes] 颜色圆点对应的资源 id
     */
    data class LightColor(var color:Int,var colorName:String,var colorRes:Int)
    /**
     * Only the color field is compared, so entries with the same color resolve to the first one. A
     * color that is not in the list falls back to index 0.
     */
    override fun getPositionByValue(t: LightColor): Int {
        lightColorList.forEachIndexed { index, lightColor ->
            if (t.color == lightColor.color) return index
        }
        return 0
    }

    override fun onWheelCreateViewHolder(parent: ViewGroup, viewType: Int): WheelViewHolder {
        val inflate =
            LayoutInflater.from(parent.context).inflate(R.layout.item_light_color, null, false)
        return LightViewHolder(inflate)
    }

    override fun onWheelScrollTranslate(holder: RecyclerView.ViewHolder, progress: Float) {
        if (holder is LightViewHolder) {
            val abs: Float = Math.abs(progress)
            // Progress 0 gives an alpha of 0.26, and a magnitude of 1 gives 1.0; for example, 0.5
            // gives 0.63.
            holder.lightColorName.alpha = 0.26f + 0.74f * abs
        }
    }

    override fun onWheelBindViewHolder(holder: WheelViewHolder, position: Int, lightColor: LightColor) {
        if (holder is LightViewHolder) {
            holder.lightColorName.text=lightColor.colorName
            // A colorRes of 0 or less means the row has no dot. The image is then set to GONE so
            // it takes no space, and setting visibility in both branches keeps recycled holders
            // correct.
            if(lightColor.colorRes>0){
                holder.lightColorImg.setImageResource(lightColor.colorRes)
                holder.lightColorImg.visibility=View.VISIBLE
            }else{
                holder.lightColorImg.visibility=View.GONE
            }
        }
    }

    override fun getWheelItemData(position: Int): LightColor = lightColorList[position]

    override fun getWheelItemCount(): Int = lightColorList.size

    override fun onWheelSelected(
        holder: RecyclerView.ViewHolder,
        pos: Int,
        lightColor: LightColor
    ) {
    }
}
