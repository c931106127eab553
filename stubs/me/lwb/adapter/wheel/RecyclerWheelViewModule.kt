// Stand-in for the me.lwb.adapter BindingAdapter library (com.github.ve3344.BindingAdapter, not served):
// turns a RecyclerView into a wheel: rows snap to the centre, the centred row is the selected position,
// and a BindingAdapter's rows are marked selected or not before each bind.
package me.lwb.adapter.wheel

import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * The adapter must be set on recyclerView before the module is made.
 */
class RecyclerWheelViewModule(
    private val recyclerView: RecyclerView,
    private val onSelectedChanged: (position: Int) -> Unit,
) {
    var selectedPosition = 0
        private set

    init {
        val snapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(recyclerView)
        bindStateToAdapter(recyclerView.adapter)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                val view = snapHelper.findSnapView(rv.layoutManager) ?: return
                val position = rv.getChildAdapterPosition(view)
                if (position == RecyclerView.NO_POSITION || position == selectedPosition) return
                val old = selectedPosition
                selectedPosition = position
                rv.adapter?.notifyItemChanged(old)
                rv.adapter?.notifyItemChanged(position)
                onSelectedChanged(position)
            }
        })
    }

    /**
     * Back to the first row, for new data; the caller rebinds the rows.
     */
    internal fun reset() {
        selectedPosition = 0
        recyclerView.scrollToPosition(0)
    }
}
