// Stand-in for the me.lwb.adapter BindingAdapter library (com.github.ve3344.BindingAdapter, not served):
// the view holder that carries the item's view binding.
package me.lwb.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class BindingViewHolder<out V : ViewBinding>(val itemBinding: V) : RecyclerView.ViewHolder(itemBinding.root) {

    /**
     * Marks the row as the wheel's selected one through the view's selected state, so selectors
     * in the row's layout show it.
     */
    fun setWheelItemSelected(selected: Boolean) {
        itemView.isSelected = selected
    }
}
