/*
 * Base RecyclerView adapter that keeps its items in mData and binds each row through a
 * data-binding view holder. When the list is empty it can show a single placeholder row. Once
 * emptyLayoutRes is set and mData is empty, enableEmpty is true, and item count, view type,
 * inflation, span lookup and binding all switch to that one full-width, never-bound row.
 * Subclasses supply getLayout and bindingViewHolder, and may override getRealItemViewType and
 * getSpanSize. The mutators change mData first and then notify. If the placeholder was showing,
 * they use notifyDataSetChanged, because that row has no data position.
 */
package com.jalrofen.lib_common.widget.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

abstract class BindRvAdapter<D, BIND: ViewDataBinding> : RecyclerView.Adapter<BindingRvViewHolder<BIND>>() {

    companion object {
        /**
         * Reserved view type for the placeholder row, so getRealItemViewType must not return this
         * value.
         */
        val ITEM_TYPE_EMPTY = Int.MAX_VALUE - 1
    }

    protected var mData: MutableList<D> = arrayListOf()

    /**
     * A value of -1 means no placeholder, and enableEmpty tests for exactly that value.
     */
    @get:LayoutRes
    protected open var emptyLayoutRes: Int = -1

    @CallSuper
    @LayoutRes
    abstract fun getLayout(viewType: Int): Int

    open fun getRealItemViewType(position: Int): Int = 0

    abstract fun bindingViewHolder(binding: BIND, position: Int)

    /**
     * It notifies only when data is empty, because only then does the visible row change.
     */
    fun setEmptyLayout(@LayoutRes emptyLayoutRes: Int) {
        this.emptyLayoutRes = emptyLayoutRes
        if (data.isEmpty()) {
            notifyDataSetChanged()
        }
    }

    val enableEmpty: Boolean
        get() = mData.isEmpty() && emptyLayoutRes != -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingRvViewHolder<BIND> {
        // The inflated view goes to BindingRvViewHolder, which asserts a non-null binding, so the
        // empty layout must also be a data-binding layout.
        val view = LayoutInflater.from(parent.context).inflate(
            if (enableEmpty) emptyLayoutRes else getLayout(viewType),
            parent,
            false
        )
        return BindingRvViewHolder(view)
    }

    override fun onViewAttachedToWindow(holder: BindingRvViewHolder<BIND>) {
        super.onViewAttachedToWindow(holder)
        // Under StaggeredGridLayoutManager the placeholder spans every column. Other layout params
        // are left unchanged.
        if (enableEmpty) {
            val lp = holder.itemView.layoutParams
            if (lp is StaggeredGridLayoutManager.LayoutParams) {
                lp.isFullSpan = true
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is GridLayoutManager) {
            // The previous lookup is kept as a fallback. For example, with spanCount 3 and
            // enableEmpty true, position 0 gets 3. With data present and getSpanSize returning 0,
            // the old lookup decides, or 1 if there is none.
            val spanSizeLookup = layoutManager.spanSizeLookup
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val spanSize = getGridSpanSize(layoutManager, position)
                    if (spanSize > 0) return spanSize
                    return spanSizeLookup?.getSpanSize(position) ?: 1
                }
            }
        }
    }

    /**
     * A positive value overrides the previous span lookup for that position, while 0 defers to it.
     */
    open fun getSpanSize(layoutManager: GridLayoutManager, position: Int): Int = 0

    private fun getGridSpanSize(layoutManager: GridLayoutManager, position: Int): Int {
        return if (enableEmpty) layoutManager.spanCount
        else getSpanSize(layoutManager, position)
    }

    override fun getItemViewType(position: Int): Int {
        return if (enableEmpty) ITEM_TYPE_EMPTY
        else getRealItemViewType(position)
    }

    /**
     * For example, an empty list with an empty layout set gives 1, and an empty list with no empty
     * layout gives 0.
     */
    override fun getItemCount(): Int {
        return if (enableEmpty) 1
        else mData.size
    }

    /**
     * Unlike getItemCount, this counts only real items, so it reads 0 while the placeholder row is
     * shown.
     */
    val defItemCount: Int
        get() = mData.size

    override fun onBindViewHolder(holder: BindingRvViewHolder<BIND>, position: Int) {
        // The placeholder has no backing item, so it is never bound.
        if (enableEmpty) return
        bindingViewHolder(holder.bind, position)
        // Applies pending binding changes immediately, so the row's views are current before
        // layout measures them.
        holder.bind.executePendingBindings()
    }

    fun getItemData(position: Int): D {
        return mData[position]
    }

    open val data: List<D>
        get() = mData

    /**
     * Both clear and add call notifyDataSetChanged, so a replacement triggers two full refreshes.
     */
    open fun setData(data: List<D>) {
        clear()
        add(data)
    }

    open fun add(d: D) {
        // Captured before mutating, because if the placeholder was showing, position 0 was that
        // row and an insert notification would not match.
        val wasEmpty = enableEmpty
        mData.add(d)
        if (wasEmpty) notifyDataSetChanged() else notifyItemInserted(mData.size - 1)
    }

    open fun add(data: List<D>?) {
        data ?: return
        mData.addAll(data)
        notifyDataSetChanged()
    }

    open fun addAll(position: Int, data: List<D>) {
        val wasEmpty = enableEmpty
        mData.addAll(position, data)
        if (wasEmpty) notifyDataSetChanged() else notifyItemRangeInserted(position, data.size)
    }

    open fun add(position: Int, d: D) {
        val wasEmpty = enableEmpty
        mData.add(position, d)
        if (wasEmpty) {
            notifyDataSetChanged()
            return
        }
        notifyItemInserted(position)
        notifyItemRangeChanged(position, mData.size + 1)
    }

    open fun remove(d: D) {
        mData.remove(d)
        notifyDataSetChanged()
    }

    open fun remove(position: Int) {
        // Positions at or past the current size are ignored without any change or notification.
        if (position < mData.size) {
            mData.removeAt(position)
            // Removing the last item switches to the placeholder when one is set, which needs a
            // full refresh.
            if (enableEmpty) {
                notifyDataSetChanged()
                return
            }
            notifyItemRemoved(position)
            notifyItemRangeChanged(position, mData.size - 1)
        }
    }

    open fun clear() {
        mData.clear()
        notifyDataSetChanged()
    }
}
