package com.dt.smart.aotos.widget.adapter

import androidx.core.view.isVisible
import coil.load
import com.dt.smart.aotos.databinding.ItemDevicePhotoBinding
import me.lwb.adapter.ItemViewMapperStore
import me.lwb.adapter.MultiTypeBindingAdapter
import me.lwb.adapter.diff.setupDiffModule

/**
 * The model's pictures to choose a bike photo from; each item is an image URL. The images are
 * given through diffModule, and the single-select module the screens set up marks the chosen row.
 */
class DevicePhotoAdapter : MultiTypeBindingAdapter<String, ItemDevicePhotoBinding>(
    ItemViewMapperStore.ItemViewMapper(ItemDevicePhotoBinding::inflate) { _, item, _ ->
        itemBinding.img.load(item)
        // The select module puts the chosen row's view in the selected state before this runs,
        // and rebinds both rows when the choice changes.
        itemBinding.isSelecteImg.isVisible = itemView.isSelected
    }
) {

    val diffModule = setupDiffModule()
}
