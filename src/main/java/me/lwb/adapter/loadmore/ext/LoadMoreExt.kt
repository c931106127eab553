/*
 * Adds paged loading to a MultiTypeBindingAdapter. It sets up the adapter's load-more module,
 * builds a LoadMoreData from the scope, progress and fetcher, and connects that loader's source to
 * the module.
 */
package me.lwb.adapter.loadmore.ext

import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.CoroutineScope
import me.lwb.adapter.MultiTypeBindingAdapter
import me.lwb.adapter.loadmore.LoadMoreAdapterModule
import me.lwb.adapter.loadmore.setupLoadMoreModule
import me.lwb.adapter.loadmore.LoadMoreData
import me.lwb.adapter.loadmore.LoadMoreDataFetcher
import me.lwb.adapter.loadmore.LoadMoreProgress

fun <I, V : ViewBinding, P : LoadMoreProgress> MultiTypeBindingAdapter<I, V>.loadMoreFrom(
    coroutineScope: CoroutineScope,
    pageProgress: P,
    fetcher: LoadMoreDataFetcher<I, P>,
): LoadMoreAdapterModule<I, V> {
    val module = setupLoadMoreModule()
    val loadMoreData = LoadMoreData(coroutineScope, pageProgress, fetcher)
    // The same coroutineScope runs both the loader and the module's handling of its source.
    module.setDataSource(coroutineScope, loadMoreData.source)
    return module
}
