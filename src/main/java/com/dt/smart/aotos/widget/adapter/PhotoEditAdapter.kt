/*
 * Drives a photo-editing grid in which each item's opt value picks the row type: ITEM_DATA items
 * show an image with a delete button, and every other type uses the add-tile layout. Binding
 * branches on the generated binding class. Both kinds forward taps to itemClickAction, while a
 * delete first removes the photo through the base adapter and then reports it through
 * itemDeleteAction.
 */
package com.dt.smart.aotos.widget.adapter

import android.view.View
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import com.jalrofen.lib_common.extensions.clickWithTrigger
import com.dt.smart.aotos.R
import com.dt.smart.aotos.databinding.ItemPhotoEditAddBinding
import com.dt.smart.aotos.databinding.ItemPhotoEditBinding
import com.dt.smart.aotos.ext.load
import com.dt.smart.aotos.ui.OptItem

/**
 * description : 相册编辑适配器
 */
class PhotoEditAdapter : BasePhotoEditAdapter<ViewDataBinding>(9) {

    var itemClickAction: ((OptItem,Int) -> Unit)? = null

    var itemDeleteAction: ((OptItem,Int) -> Unit)? = null

    /**
     * The item's opt doubles as the view type, so getLayout and bindingViewHolder both follow it.
     */
    override fun getRealItemViewType(position: Int): Int {
        return getItemData(position).opt
    }

    override fun getLayout(viewType: Int): Int {
        return if (viewType == ITEM_DATA) {
            R.layout.item_photo_edit
        } else {
            R.layout.item_photo_edit_add
        }
    }

    override fun bindingViewHolder(binding: ViewDataBinding, position: Int) {
        when (binding) {
            is ItemPhotoEditBinding -> {
                val item = getItemData(position)
                binding.itemPhotoEditImage.load(item.data)
                binding.itemPhotoEditDelete.visibility =
                    if (item.opt != ITEM_ADD) View.VISIBLE else View.GONE
                // Removal runs before the callback, which receives the item and the position
                // captured when this row was bound.
                binding.itemPhotoEditDelete.clickWithTrigger {
                    // 从你的列表中移除这个项目
                    removePhoto(position)
                    itemDeleteAction?.invoke(item, position)
                }
                binding.root.clickWithTrigger {
                    itemClickAction?.invoke(item,position)
                }
            }

            is ItemPhotoEditAddBinding -> {
                val item = getItemData(position)
                binding.itemPhotoEditAdd.scaleType = ImageView.ScaleType.CENTER_INSIDE
                // Add tiles must carry an Int drawable resource id in data; any other type fails
                // this cast.
                binding.itemPhotoEditAdd.setImageResource(item.data as Int)
                binding.root.clickWithTrigger {
                    itemClickAction?.invoke(item,position)
                }
            }
        }
    }
}
