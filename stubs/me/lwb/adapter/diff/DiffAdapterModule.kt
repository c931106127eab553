// Stand-in for the me.lwb.adapter BindingAdapter library (com.github.ve3344.BindingAdapter, not served):
// the diff module: submitList replaces the adapter's items and tells it only what changed.
package me.lwb.adapter.diff

import androidx.recyclerview.widget.DiffUtil
import me.lwb.adapter.MultiTypeBindingAdapter

class DiffAdapterModule<I>(private val adapter: MultiTypeBindingAdapter<I, *>) {

    val currentList: List<I> get() = adapter.data

    /**
     * The diff runs at once on the calling thread; items are compared with equals. A null list
     * clears the adapter. commitCallback runs after the adapter has the new list.
     */
    fun submitList(list: List<I>?, commitCallback: (() -> Unit)? = null) {
        val old = adapter.data
        val new = list ?: emptyList()
        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = new.size
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) = old[oldItemPosition] == new[newItemPosition]
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = old[oldItemPosition] == new[newItemPosition]
        })
        adapter.data = new
        result.dispatchUpdatesTo(adapter)
        commitCallback?.invoke()
    }
}

fun <I> MultiTypeBindingAdapter<I, *>.setupDiffModule(): DiffAdapterModule<I> = DiffAdapterModule(this)
