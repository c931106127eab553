// Stand-in for the me.lwb.adapter BindingAdapter library (com.github.ve3344.BindingAdapter, not served):
// adapter extensions: `a + b` joins two adapters into a ConcatAdapter; doBeforeBindViewHolder adds an
// action run before each row is bound.
package me.lwb.adapter.ext

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import me.lwb.adapter.BindingAdapter
import me.lwb.adapter.BindingViewHolder

operator fun RecyclerView.Adapter<*>.plus(adapter: RecyclerView.Adapter<*>): ConcatAdapter =
    ConcatAdapter(this, adapter)

fun BindingAdapter.doBeforeBindViewHolder(action: (holder: BindingViewHolder<*>, position: Int) -> Unit) {
    beforeBindActions.add(action)
}
