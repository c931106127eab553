package com.dt.smart.aotos.widget.adapter

import com.dt.smart.aotos.databinding.ItemDeviceAlertErrorBinding
import com.dt.smart.aotos.databinding.LayoutEmptyBinding
import com.dt.smart.aotos.net.entity.BikeException
import me.lwb.adapter.BindingViewHolder
import me.lwb.adapter.EmptyAdapter
import me.lwb.adapter.ItemViewMapperStore
import me.lwb.adapter.MultiTypeBindingAdapter
import me.lwb.adapter.diff.setupDiffModule

/**
 * Bike fault alerts, one row each; the caller's converter fills the row. The list is changed only
 * through diffModule, and emptyAdapter shows the empty page while there are no rows.
 */
class DeviceAlertErrorAdapter(
    converter: BindingViewHolder<ItemDeviceAlertErrorBinding>.(position: Int, item: BikeException, payloads: List<Any>) -> Unit
) : MultiTypeBindingAdapter<BikeException, ItemDeviceAlertErrorBinding>(
    ItemViewMapperStore.ItemViewMapper(ItemDeviceAlertErrorBinding::inflate, converter)
) {

    val diffModule = setupDiffModule()

    val emptyAdapter = EmptyAdapter(this, LayoutEmptyBinding::inflate)
}
