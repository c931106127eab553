/*
 * Collects a per-item view-type function and a set of binding mappers keyed by view type, then
 * turns them into an item-view mapper store for a multi-type RecyclerView adapter. Each layout
 * call stores one mapper, built from a binding creator and a converter, in a SparseArray under its
 * viewType. create passes the extractor and that array to MultiTypeItemViewMapperStore.
 * extractItemViewType must have been called before create, or create throws.
 */
package me.lwb.adapter.ext

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import me.lwb.adapter.BindingViewHolder
import me.lwb.adapter.ItemViewMapperStore
import me.lwb.adapter.MultiTypeItemViewMapperStore
import me.lwb.adapter.asConverter

/**
 * Multi adapter RecyclerView的mapper构建器
 * @param I 数据项的基类
 */
class MultiTypeAdapterMapConfigBuilder<I : Any> internal constructor() {

  /**
   * Stays null until extractItemViewType sets it, and create refuses to build while it is null.
   */
  private var layoutTypeExtractor: ((index: Int, item: I) -> Int)? = null

  /**
   * SparseArray.put overwrites, so registering a viewType twice keeps only the later mapper.
   */
  private val layouts = SparseArray<ItemViewMapperStore.ItemViewMapper<out I, out ViewBinding>>()

  fun extractItemViewType(block: (index: Int, item: I) -> Int) {
    // A later call replaces the earlier extractor.
    layoutTypeExtractor = block
  }

  /**
   * 注册一个mapper
   * @param viewType 指定mapper的类型
   * @param converter 数据项和ViewHolder数据绑定
   * @param creator ViewHolder生成逻辑
   */
  fun <ItemType : I, V : ViewBinding> layout(
      viewType: Int,
      creator: (inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean) -> V,
      converter: BindingViewHolder<V>.(index: Int, item: ItemType, payloads: List<Any>) -> Unit = { _, _, _ -> }
  ) {
    // The default converter binds nothing, so a layout can be registered with only its creator.
    layouts.put(viewType, ItemViewMapperStore.ItemViewMapper(creator, converter))
  }

  /**
   * 注册一个mapper
   * @param viewType 指定mapper的类型
   * @param converter 数据项和ViewHolder数据绑定
   * @param creator ViewHolder生成逻辑
   */
  fun <ItemType : I, V : ViewBinding> layout(
      viewType: Int,
      creator: (inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean) -> V,
      converter: BindingViewHolder<V>.(index: Int, item: ItemType) -> Unit = { _, _ -> }
  ) {
    // The payload-free converter goes through asConverter, so it is stored in the same
    // ItemViewMapper type as the first overload's converter.
    layouts.put(viewType, ItemViewMapperStore.ItemViewMapper(creator, converter.asConverter()))
  }

  @Suppress("UNCHECKED_CAST")
  internal fun create(): ItemViewMapperStore<I, ViewBinding> {
    // Throws IllegalArgumentException if extractItemViewType was never called, even when layouts
    // were registered.
    val extractor = layoutTypeExtractor ?: throw IllegalArgumentException("You must call extractItemViewType method")
    return MultiTypeItemViewMapperStore<I>(
        layoutTypeExtractor = extractor,
        mappersProvider = MultiTypeItemViewMapperStore.SparseArrayMapperProvider(layouts)
    )
  }
}
