// Stand-in for the me.lwb.adapter BindingAdapter library (com.github.ve3344.BindingAdapter, not served):
// the store of a multi-type adapter: the extractor gives each item's view type, the provider the mapper
// registered for it.
package me.lwb.adapter

import android.util.SparseArray
import androidx.viewbinding.ViewBinding

class MultiTypeItemViewMapperStore<I>(
    private val layoutTypeExtractor: (index: Int, item: I) -> Int,
    private val mappersProvider: SparseArrayMapperProvider<I>,
) : ItemViewMapperStore<I, ViewBinding> {

    override fun getItemViewType(position: Int, item: I): Int = layoutTypeExtractor(position, item)

    override fun getItemViewMapper(viewType: Int): ItemViewMapperStore.ItemViewMapper<I, ViewBinding> =
        mappersProvider.get(viewType)

    class SparseArrayMapperProvider<I>(
        private val mappers: SparseArray<ItemViewMapperStore.ItemViewMapper<out I, out ViewBinding>>,
    ) {
        /**
         * A view type with no registered mapper throws.
         */
        @Suppress("UNCHECKED_CAST")
        fun get(viewType: Int): ItemViewMapperStore.ItemViewMapper<I, ViewBinding> =
            mappers[viewType] as ItemViewMapperStore.ItemViewMapper<I, ViewBinding>
    }
}
