/*
 * Helpers for the wheel: measuring a view's natural size, and refreshing each item's selected
 * state whenever a BindingAdapter binds it.
 */
package me.lwb.adapter.wheel

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import me.lwb.adapter.BindingAdapter
import me.lwb.adapter.ext.doBeforeBindViewHolder

internal fun View.measureSize(): Rect {
    // UNSPECIFIED specs let the view report its own desired size, with no limit from a parent.
    measure(
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
    return Rect(0, 0, measuredWidth, measuredHeight)
}

internal fun RecyclerWheelViewModule.bindStateToAdapter(adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>?) {
    // Only a BindingAdapter offers the pre-bind hook, so any other adapter is left untouched.
    if (adapter !is BindingAdapter) return
    adapter.doBeforeBindViewHolder { holder, position ->
        holder.setWheelItemSelected(selectedPosition == position)
    }
}
