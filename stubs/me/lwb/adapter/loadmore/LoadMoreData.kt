// Stand-in for the me.lwb.adapter BindingAdapter library (com.github.ve3344.BindingAdapter, not served):
// pages fetched one request at a time through the fetcher, from the given progress on, as a
// LoadMoreDataSource of Append events.
package me.lwb.adapter.loadmore

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Where paging stands; the fetcher moves it on after each page.
 */
interface LoadMoreProgress {
    val hasMore: Boolean
}

fun interface LoadMoreDataFetcher<I, P : LoadMoreProgress> {
    /**
     * Fetches the page that progress points at, moves progress on to the next one and returns the
     * page's items.
     */
    suspend fun fetch(progress: P): Collection<I>
}

class LoadMoreData<I, P : LoadMoreProgress>(
    private val scope: CoroutineScope,
    private val progress: P,
    private val fetcher: LoadMoreDataFetcher<I, P>,
) {
    // A channel keeps the pages fetched before the adapter starts collecting.
    private val events = Channel<DataChangeEvent<I>>(Channel.UNLIMITED)

    private val status = MutableStateFlow(if (progress.hasMore) LoadMoreStatus.Idle else LoadMoreStatus.NoMore)

    val source = LoadMoreDataSource(
        uiReceiver = ::loadMore,
        dataFlow = events.receiveAsFlow(),
        statusFlow = status,
    )

    /**
     * Ignored while a page is loading or when none is left.
     */
    private fun loadMore() {
        if (status.value == LoadMoreStatus.Loading || status.value == LoadMoreStatus.NoMore) return
        status.value = LoadMoreStatus.Loading
        scope.launch {
            try {
                val page = fetcher.fetch(progress)
                events.send(DataChangeEvent.Append(page))
                status.value = if (progress.hasMore) LoadMoreStatus.Idle else LoadMoreStatus.NoMore
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                status.value = LoadMoreStatus.Failed
            }
        }
    }
}
