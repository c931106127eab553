/*
 * Holds the views of one light-colour wheel row, looking up its container, name text and image
 * once so a binder can fill them without repeated findViewById calls.
 */
package com.dt.smart.aotos.widget.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.jalrofen.lib_common.widget.wheel.WheelViewHolder
import com.dt.smart.aotos.R

class LightViewHolder(view: View): WheelViewHolder(view) {
    val lightColorLayout: ConstraintLayout = view.findViewById(R.id.light_color_layout)
    val lightColorName: TextView = view.findViewById(R.id.light_color)
    val lightColorImg: ImageView = view.findViewById(R.id.light_color_img)
}
