/*
 * Derives new LoadMoreDataSource objects by rewriting only the data event flow, while keeping the
 * original uiReceiver and statusFlow. transformDataFlow is the base that the other three
 * extensions use, and each of them turns every Append or Replace event into an event of the same
 * kind with converted data.
 */
package me.lwb.adapter.loadmore.ext

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import me.lwb.adapter.loadmore.DataChangeEvent
import me.lwb.adapter.loadmore.LoadMoreDataSource

/**
 * The result shares uiReceiver and statusFlow with the receiver, so status and UI calls still go
 * to the original source.
 */
fun <T, R> LoadMoreDataSource<T>.transformDataFlow(
    transform: (dataFlow: Flow<DataChangeEvent<T>>) -> Flow<DataChangeEvent<R>>,
): LoadMoreDataSource<R> = LoadMoreDataSource(
    uiReceiver = uiReceiver,
    dataFlow = transform(dataFlow),
    statusFlow = statusFlow,
)

/**
 * The lambda gets each event's whole batch, so it can reorder items or change the count, for
 * example turning a 20-item Append into a 10-item Append.
 */
fun <T, R> LoadMoreDataSource<T>.transform(
    transform: (list: Collection<T>) -> Collection<R>,
): LoadMoreDataSource<R> = transformDataFlow { dataFlow ->
    dataFlow.map { event ->
        when (event) {
            is DataChangeEvent.Append -> DataChangeEvent.Append(transform(event.data))
            is DataChangeEvent.Replace -> DataChangeEvent.Replace(transform(event.data))
        }
    }
}

fun <T, R> LoadMoreDataSource<T>.map(
    map: (T) -> R,
): LoadMoreDataSource<R> = transformDataFlow { dataFlow ->
    dataFlow.map { event ->
        when (event) {
            is DataChangeEvent.Append -> DataChangeEvent.Append(event.data.map(map))
            is DataChangeEvent.Replace -> DataChangeEvent.Replace(event.data.map(map))
        }
    }
}

/**
 * Filtering works per event, so an Append whose items all fail still emits as an empty Append.
 */
fun <T> LoadMoreDataSource<T>.filter(
    map: ((T) -> Boolean),
): LoadMoreDataSource<T> = transformDataFlow { dataFlow ->
    dataFlow.map { event ->
        when (event) {
            is DataChangeEvent.Append -> DataChangeEvent.Append(event.data.filter(map))
            is DataChangeEvent.Replace -> DataChangeEvent.Replace(event.data.filter(map))
        }
    }
}
