package com.dt.smart.aotos.widget.adapter

import com.dt.smart.aotos.databinding.ItemRideRankBinding
import com.dt.smart.aotos.databinding.LayoutEmptyBinding
import com.dt.smart.aotos.net.entity.Rank
import me.lwb.adapter.BindingViewHolder
import me.lwb.adapter.EmptyAdapter
import me.lwb.adapter.ItemViewMapperStore
import me.lwb.adapter.MultiTypeBindingAdapter
import me.lwb.adapter.diff.setupDiffModule

/**
 * The riding leaderboard: one row per rider, bound by the converter.
 * The list is set through diffModule; emptyAdapter shows the empty row while it has no items.
 */
class RankAdapter(
    converter: (holder: BindingViewHolder<ItemRideRankBinding>, position: Int, item: Rank, payloads: List<Any>) -> Unit
) : MultiTypeBindingAdapter<Rank, ItemRideRankBinding>(
    ItemViewMapperStore.ItemViewMapper(ItemRideRankBinding::inflate, converter)
) {

    val diffModule = setupDiffModule()

    val emptyAdapter = EmptyAdapter(this, LayoutEmptyBinding::inflate)
}
