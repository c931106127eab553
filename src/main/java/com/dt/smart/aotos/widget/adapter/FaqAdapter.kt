package com.dt.smart.aotos.widget.adapter

import com.dt.smart.aotos.databinding.ItemFaqBinding
import com.dt.smart.aotos.databinding.LayoutEmptyBinding
import com.dt.smart.aotos.net.entity.Faq
import me.lwb.adapter.BindingViewHolder
import me.lwb.adapter.EmptyAdapter
import me.lwb.adapter.ItemViewMapperStore
import me.lwb.adapter.MultiTypeBindingAdapter
import me.lwb.adapter.diff.setupDiffModule

/**
 * The FAQ list: one row per question title, bound by the converter.
 * The list is set through diffModule; emptyAdapter shows the empty row while it has no items.
 */
class FaqAdapter(
    converter: (holder: BindingViewHolder<ItemFaqBinding>, position: Int, item: Faq, payloads: List<Any>) -> Unit
) : MultiTypeBindingAdapter<Faq, ItemFaqBinding>(
    ItemViewMapperStore.ItemViewMapper(ItemFaqBinding::inflate, converter)
) {

    val diffModule = setupDiffModule()

    val emptyAdapter = EmptyAdapter(this, LayoutEmptyBinding::inflate)
}
