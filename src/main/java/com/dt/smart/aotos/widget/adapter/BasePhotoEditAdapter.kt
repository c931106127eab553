/*
 * Keeps an editable list of photos with an "add" entry at the end. New photos go in at the front,
 * and the add entry is dropped once maxPhoto photos are present, then put back after a photo is
 * removed.
 */
package com.dt.smart.aotos.widget.adapter

import androidx.databinding.ViewDataBinding

import com.jalrofen.lib_common.widget.adapter.BindRvAdapter
import com.dt.smart.aotos.ui.OptItem

import java.io.File

abstract class BasePhotoEditAdapter<T : ViewDataBinding>(val maxPhoto: Int = 9) : BindRvAdapter<OptItem, T>() {

    companion object {
        const val ITEM_ADD = 0
        const val ITEM_DATA = 1
    }

    private var addItem: OptItem? = null

    fun setAddItem(addIcon: Int) {
        val item = OptItem(ITEM_ADD, "", addIcon)
        addItem = item
        add(item)
    }

    fun addPhoto(file: File) {
        add(0, OptItem(ITEM_DATA, "", file))
        // With maxPhoto 9, adding the ninth photo makes the count 10. The last entry is then
        // removed, and that entry is the add item when setAddItem was called first.
        if (getItemCount() - 1 == maxPhoto) {
            remove(getItemCount() - 1)
        }
    }

    fun removePhoto(position: Int) {
        remove(position)
        // The add entry is put back only when none is present, so repeated removals never create
        // duplicates.
        val addEntry = mData.firstOrNull { it.opt == ITEM_ADD }
        if (addEntry == null) addItem?.run { add(this) }
    }

    fun getPhotos(): List<OptItem> {
        return data.filter { it.opt == ITEM_DATA }
    }
}
