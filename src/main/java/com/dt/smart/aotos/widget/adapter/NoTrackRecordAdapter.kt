package com.dt.smart.aotos.widget.adapter

import androidx.annotation.DrawableRes
import com.dt.smart.aotos.databinding.ItemNoTrackRecordBinding
import com.dt.smart.aotos.databinding.LayoutEmptyBinding
import com.dt.smart.aotos.net.entity.NoTrackResult
import me.lwb.adapter.BindingViewHolder
import me.lwb.adapter.EmptyAdapter
import me.lwb.adapter.ItemViewMapperStore
import me.lwb.adapter.MultiTypeBindingAdapter
import me.lwb.adapter.diff.setupDiffModule

/**
 * The ride records of a month: one row per day ridden, bound by the converter.
 * The list is set through diffModule; emptyAdapter shows the empty row, with emptyIconRes as its
 * picture, while it has no items.
 */
class NoTrackRecordAdapter(
    @DrawableRes emptyIconRes: Int,
    converter: BindingViewHolder<ItemNoTrackRecordBinding>.(position: Int, item: NoTrackResult, payloads: List<Any>) -> Unit
) : MultiTypeBindingAdapter<NoTrackResult, ItemNoTrackRecordBinding>(
    ItemViewMapperStore.ItemViewMapper(ItemNoTrackRecordBinding::inflate, converter)
) {

    val diffModule = setupDiffModule()

    val emptyAdapter = EmptyAdapter(this, LayoutEmptyBinding::inflate) {
        itemBinding.emptyIcon.setImageResource(emptyIconRes)
    }
}
