// Stand-in for the me.lwb.adapter BindingAdapter library (com.github.ve3344.BindingAdapter, not served):
// a one-row adapter that shows its layout while the watched adapter has no items (join them with `+`).
package me.lwb.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class EmptyAdapter<V : ViewBinding>(
    private val adapter: RecyclerView.Adapter<*>,
    private val creator: (inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean) -> V,
    private val converter: BindingViewHolder<V>.() -> Unit = {},
) : RecyclerView.Adapter<BindingViewHolder<V>>() {

    private var showing = adapter.itemCount == 0

    init {
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = update()
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = update()
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = update()
        })
    }

    private fun update() {
        val empty = adapter.itemCount == 0
        if (empty == showing) return
        showing = empty
        if (empty) notifyItemInserted(0) else notifyItemRemoved(0)
    }

    override fun getItemCount(): Int = if (showing) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<V> =
        BindingViewHolder(creator(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BindingViewHolder<V>, position: Int) = holder.converter()
}
