// Stand-in for the me.lwb.adapter BindingAdapter library (com.github.ve3344.BindingAdapter, not served):
// linked wheels side by side, one per data provider; a wheel's data is loaded from the selections of
// the wheels before it, and is reloaded when one of those changes.
package me.lwb.adapter.wheel

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.CancellationSignal
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import me.lwb.adapter.ItemViewMapperStore
import me.lwb.adapter.MultiTypeBindingAdapter

class LinkageWheelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    fun interface DataProvider {
        /**
         * Loads the wheel's items for the selections of parents (the wheels before it) and hands
         * them to loadCallback, at once or later; a cancelled load is no longer wanted.
         */
        fun onLoad(cancellationSignal: CancellationSignal, parents: Array<WheelWrapper>, loadCallback: (data: Collection<CharSequence>) -> Unit)
    }

    /**
     * One wheel of the view.
     */
    class WheelWrapper internal constructor(context: Context, onSelectedChanged: (position: Int) -> Unit) {

        private val adapter = MultiTypeBindingAdapter<CharSequence, TextBinding>(
            ItemViewMapperStore.ItemViewMapper(::createItem) { _, item, _ -> itemBinding.root.text = item })

        internal val recyclerView: RecyclerView = object : RecyclerView(context) {
            override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
                super.onSizeChanged(w, h, oldw, oldh)
                // Padding of half the free height lets the first and last rows reach the centre.
                val padding = ((h - itemHeight) / 2).coerceAtLeast(0)
                setPadding(0, padding, 0, padding)
            }
        }

        private val itemHeight = createItem(LayoutInflater.from(context), recyclerView, false).root.measureSize().height()

        private val module: RecyclerWheelViewModule

        internal var loading: CancellationSignal? = null

        val selectedPosition: Int get() = module.selectedPosition

        val selectedItem: CharSequence? get() = adapter.data.getOrNull(selectedPosition)

        init {
            recyclerView.clipToPadding = false
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = adapter
            module = RecyclerWheelViewModule(recyclerView, onSelectedChanged)
        }

        internal fun setItems(items: Collection<CharSequence>) {
            module.reset()
            adapter.data = items.toList()
            adapter.notifyDataSetChanged()
        }
    }

    private var providers: List<DataProvider> = emptyList()

    private var wheels: List<WheelWrapper> = emptyList()

    fun setData(providers: List<DataProvider>) {
        wheels.forEach { it.loading?.cancel() }
        removeAllViews()
        this.providers = providers
        wheels = providers.indices.map { index -> WheelWrapper(context) { load(index + 1) } }
        wheels.forEach { addView(it.recyclerView, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)) }
        load(0)
    }

    /**
     * Loads wheel index, then, once its items are in, the wheels after it.
     */
    private fun load(index: Int) {
        val wheel = wheels.getOrNull(index) ?: return
        // Loads still pending for this wheel and those after it are for old selections.
        wheels.drop(index).forEach { it.loading?.cancel() }
        val signal = CancellationSignal()
        wheel.loading = signal
        val parents = wheels.take(index).toTypedArray()
        providers[index].onLoad(signal, parents) { data ->
            // Posted: the callback may come from another thread.
            post {
                if (!signal.isCanceled) {
                    wheel.setItems(data)
                    load(index + 1)
                }
            }
        }
    }
}

private class TextBinding(private val text: TextView) : ViewBinding {
    override fun getRoot(): TextView = text
}

private fun createItem(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean): TextBinding {
    val padding = (8 * parent.resources.displayMetrics.density).toInt()
    val text = TextView(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        gravity = Gravity.CENTER
        setPadding(0, padding, 0, padding)
        // The selected row (see BindingViewHolder.setWheelItemSelected) is drawn darker.
        setTextColor(ColorStateList(arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()), intArrayOf(Color.BLACK, Color.GRAY)))
    }
    if (attachToRoot) parent.addView(text)
    return TextBinding(text)
}
