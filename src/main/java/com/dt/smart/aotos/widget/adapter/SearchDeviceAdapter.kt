package com.dt.smart.aotos.widget.adapter

import com.dt.smart.aotos.databinding.ItemBleSearchBinding
import com.dt.smart.aotos.ui.BleSearchDevice
import me.lwb.adapter.BindingViewHolder
import me.lwb.adapter.ItemViewMapperStore
import me.lwb.adapter.MultiTypeBindingAdapter
import me.lwb.adapter.diff.setupDiffModule

/**
 * Bikes found by the Bluetooth scan, one row each; the caller's converter gets the row's holder
 * first and fills it. New scan results are given through diffModule.
 */
class SearchDeviceAdapter(
    converter: (holder: BindingViewHolder<ItemBleSearchBinding>, position: Int, item: BleSearchDevice, payloads: List<Any>) -> Unit
) : MultiTypeBindingAdapter<BleSearchDevice, ItemBleSearchBinding>(
    ItemViewMapperStore.ItemViewMapper(ItemBleSearchBinding::inflate, converter)
) {

    val diffModule = setupDiffModule()
}
