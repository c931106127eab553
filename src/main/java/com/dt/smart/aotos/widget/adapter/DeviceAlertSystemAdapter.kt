package com.dt.smart.aotos.widget.adapter

import com.dt.smart.aotos.databinding.ItemDeviceAlertSystemBinding
import com.dt.smart.aotos.databinding.LayoutEmptyBinding
import com.dt.smart.aotos.net.entity.SystemNew
import me.lwb.adapter.BindingViewHolder
import me.lwb.adapter.EmptyAdapter
import me.lwb.adapter.ItemViewMapperStore
import me.lwb.adapter.MultiTypeBindingAdapter
import me.lwb.adapter.diff.setupDiffModule

/**
 * System messages, one row each; the caller's converter gets the row's holder first and fills it.
 * The list is changed only through diffModule, and emptyAdapter shows the empty page while there
 * are no rows.
 */
class DeviceAlertSystemAdapter(
    converter: (holder: BindingViewHolder<ItemDeviceAlertSystemBinding>, position: Int, item: SystemNew, payloads: List<Any>) -> Unit
) : MultiTypeBindingAdapter<SystemNew, ItemDeviceAlertSystemBinding>(
    ItemViewMapperStore.ItemViewMapper(ItemDeviceAlertSystemBinding::inflate, converter)
) {

    val diffModule = setupDiffModule()

    val emptyAdapter = EmptyAdapter(this, LayoutEmptyBinding::inflate)
}
