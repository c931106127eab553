// Stand-in for the me.lwb.adapter BindingAdapter library (com.github.ve3344.BindingAdapter, not served):
// a load-more source: uiReceiver asks for the next page, dataFlow carries the item changes, statusFlow
// tells where loading stands.
package me.lwb.adapter.loadmore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

class LoadMoreDataSource<T>(
    val uiReceiver: () -> Unit,
    val dataFlow: Flow<DataChangeEvent<T>>,
    val statusFlow: StateFlow<LoadMoreStatus>,
)

enum class LoadMoreStatus {
    /** Ready to load the next page. */
    Idle,
    Loading,
    /** The last fetch threw; the next request tries again. */
    Failed,
    /** The progress says no page is left. */
    NoMore,
}
