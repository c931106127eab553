// Stand-in for the me.lwb.adapter BindingAdapter library (com.github.ve3344.BindingAdapter, not served):
// the load-more module: applies a source's events to the adapter's items and asks the source for the
// next page at the start and whenever the last row is bound.
package me.lwb.adapter.loadmore

import android.os.Handler
import android.os.Looper
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import me.lwb.adapter.MultiTypeBindingAdapter
import me.lwb.adapter.ext.doBeforeBindViewHolder

class LoadMoreAdapterModule<I, V : ViewBinding>(private val adapter: MultiTypeBindingAdapter<I, V>) {

    private var source: LoadMoreDataSource<I>? = null

    private val handler = Handler(Looper.getMainLooper())

    init {
        adapter.doBeforeBindViewHolder { _, position ->
            // Posted: the request may change the adapter, which must not happen while it binds.
            if (position == adapter.itemCount - 1) source?.let { handler.post { it.uiReceiver() } }
        }
    }

    /**
     * Events are applied in coroutineScope, which must run on the main thread.
     */
    fun setDataSource(coroutineScope: CoroutineScope, source: LoadMoreDataSource<I>) {
        this.source = source
        coroutineScope.launch {
            source.dataFlow.collect { event ->
                when (event) {
                    is DataChangeEvent.Append -> {
                        val start = adapter.data.size
                        adapter.data = adapter.data + event.data
                        adapter.notifyItemRangeInserted(start, event.data.size)
                    }
                    is DataChangeEvent.Replace -> {
                        adapter.data = event.data.toList()
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
        // The first page: with no rows yet, no bind would ask for it.
        source.uiReceiver()
    }
}

fun <I, V : ViewBinding> MultiTypeBindingAdapter<I, V>.setupLoadMoreModule(): LoadMoreAdapterModule<I, V> =
    LoadMoreAdapterModule(this)
