// Stand-in for the me.lwb.adapter BindingAdapter library (com.github.ve3344.BindingAdapter, not served):
// maps an item to its view type and a view type to the mapper (binding creator + converter); a single
// mapper is itself the store of a one-type adapter.
package me.lwb.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

interface ItemViewMapperStore<I, V : ViewBinding> {

    fun getItemViewType(position: Int, item: I): Int

    fun getItemViewMapper(viewType: Int): ItemViewMapper<I, V>

    class ItemViewMapper<I, V : ViewBinding>(
        val creator: (inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean) -> V,
        val converter: BindingViewHolder<V>.(position: Int, item: I, payloads: List<Any>) -> Unit,
    ) : ItemViewMapperStore<I, V> {

        override fun getItemViewType(position: Int, item: I): Int = 0

        override fun getItemViewMapper(viewType: Int): ItemViewMapper<I, V> = this
    }
}

/**
 * Turns a converter without payloads into one that ignores them.
 */
fun <V : ViewBinding, I> (BindingViewHolder<V>.(position: Int, item: I) -> Unit).asConverter(): BindingViewHolder<V>.(position: Int, item: I, payloads: List<Any>) -> Unit {
    val converter = this
    return { position, item, _ -> converter(this, position, item) }
}
