package com.dt.smart.aotos.widget.adapter

import com.dt.smart.aotos.databinding.ItemMedalBinding
import com.dt.smart.aotos.databinding.LayoutEmptyBinding
import com.dt.smart.aotos.ui.OptItem
import me.lwb.adapter.BindingViewHolder
import me.lwb.adapter.EmptyAdapter
import me.lwb.adapter.ItemViewMapperStore
import me.lwb.adapter.MultiTypeBindingAdapter
import me.lwb.adapter.diff.setupDiffModule

/**
 * The medal list: one row per medal level (opt is the level, data whether it was earned), bound by
 * the converter.
 * The list is set through diffModule; emptyAdapter shows the empty row while it has no items.
 */
class MedalAdapter(
    converter: BindingViewHolder<ItemMedalBinding>.(position: Int, item: OptItem, payloads: List<Any>) -> Unit
) : MultiTypeBindingAdapter<OptItem, ItemMedalBinding>(
    ItemViewMapperStore.ItemViewMapper(ItemMedalBinding::inflate, converter)
) {

    val diffModule = setupDiffModule()

    val emptyAdapter = EmptyAdapter(this, LayoutEmptyBinding::inflate)
}
