// Stand-in for the me.lwb.adapter BindingAdapter library (com.github.ve3344.BindingAdapter, not served):
// the adapter over a list of items; each row's binding is created and bound by the mapper of its view type.
package me.lwb.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

open class MultiTypeBindingAdapter<I, V : ViewBinding>(
    private val itemViewMapperStore: ItemViewMapperStore<I, V>,
) : BindingAdapter() {

    /**
     * The items shown. The modules replace it and tell the adapter what changed.
     */
    var data: List<I> = emptyList()
        internal set

    override fun getItemCount(): Int = data.size

    override fun getItemViewType(position: Int): Int =
        itemViewMapperStore.getItemViewType(position, data[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ViewBinding> {
        val mapper = itemViewMapperStore.getItemViewMapper(viewType)
        return BindingViewHolder(mapper.creator(LayoutInflater.from(parent.context), parent, false))
    }

    @Suppress("UNCHECKED_CAST")
    override fun bindItem(holder: BindingViewHolder<ViewBinding>, position: Int, payloads: List<Any>) {
        // The holder was created by the mapper of the same view type, so its binding is that mapper's V.
        val mapper = itemViewMapperStore.getItemViewMapper(holder.itemViewType)
        mapper.converter(holder as BindingViewHolder<V>, position, data[position], payloads)
    }
}
