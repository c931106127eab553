// Stand-in for the me.lwb.adapter BindingAdapter library (com.github.ve3344.BindingAdapter, not served):
// the single-select module: a tap on a row selects it, the selected row's view is in the selected state,
// and observers hear of each change.
package me.lwb.adapter.select

import androidx.recyclerview.widget.RecyclerView
import me.lwb.adapter.MultiTypeBindingAdapter
import me.lwb.adapter.ext.doBeforeBindViewHolder

class SingleSelectAdapterModule<I>(private val adapter: MultiTypeBindingAdapter<I, *>) {

    private var selectIndex = RecyclerView.NO_POSITION

    private val observers = mutableListOf<() -> Unit>()

    /**
     * Null when nothing is selected or the index is past the end of the list.
     */
    val selectedItem: I? get() = adapter.data.getOrNull(selectIndex)

    init {
        adapter.doBeforeBindViewHolder { holder, position ->
            holder.itemView.isSelected = position == selectIndex
            holder.itemView.setOnClickListener {
                val clicked = holder.bindingAdapterPosition
                if (clicked != RecyclerView.NO_POSITION) setSelectIndex(clicked)
            }
        }
    }

    /**
     * Observers are told even when the index stays the same, as the item at it may have changed.
     */
    fun setSelectIndex(index: Int) {
        val old = selectIndex
        selectIndex = index
        if (old in adapter.data.indices) adapter.notifyItemChanged(old)
        if (index in adapter.data.indices) adapter.notifyItemChanged(index)
        observers.forEach { it() }
    }

    fun observeSelectChange(observer: () -> Unit) {
        observers.add(observer)
    }
}

fun <I> MultiTypeBindingAdapter<I, *>.setupSingleSelectModule(): SingleSelectAdapterModule<I> = SingleSelectAdapterModule(this)
