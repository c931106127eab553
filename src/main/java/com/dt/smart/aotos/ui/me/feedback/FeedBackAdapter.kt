package com.dt.smart.aotos.ui.me.feedback

import com.dt.smart.aotos.databinding.ItemFeedBackBinding
import com.dt.smart.aotos.databinding.LayoutEmptyBinding
import com.dt.smart.aotos.net.entity.FeedBack
import me.lwb.adapter.BindingViewHolder
import me.lwb.adapter.EmptyAdapter
import me.lwb.adapter.ItemViewMapperStore
import me.lwb.adapter.MultiTypeBindingAdapter
import me.lwb.adapter.diff.setupDiffModule

/**
 * The user's feedback list: one row per feedback, bound by the converter.
 * The list is set through diffModule; emptyAdapter shows the empty row while it has no items.
 */
class FeedBackAdapter(
    converter: BindingViewHolder<ItemFeedBackBinding>.(position: Int, item: FeedBack, payloads: List<Any>) -> Unit
) : MultiTypeBindingAdapter<FeedBack, ItemFeedBackBinding>(
    ItemViewMapperStore.ItemViewMapper(ItemFeedBackBinding::inflate, converter)
) {

    val diffModule = setupDiffModule()

    val emptyAdapter = EmptyAdapter(this, LayoutEmptyBinding::inflate)
}
