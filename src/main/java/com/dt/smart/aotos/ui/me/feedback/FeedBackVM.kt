/*
 * Fetches feedback entries page by page from the app API and reports each outcome as a page event;
 * refreshing restarts from the first page.
 */
package com.dt.smart.aotos.ui.me.feedback

import com.jalrofen.lib_common.net.entity.NetworkResponse
import com.jalrofen.lib_common.net.entity.PageResponse
import com.dt.smart.aotos.net.api.ApiProxy
import com.dt.smart.aotos.net.entity.FeedBack
import com.dt.smart.aotos.ui.base.BaseViewModel
import kotlinx.coroutines.flow.flow

class FeedBackVM(private val apiProxy: ApiProxy) : BaseViewModel() {

    /**
     * Number of pages loaded so far; each request asks for page + 1.
     */
    var page = 0
    val limit = 30

    init {
        refreshFeedBack()
    }

    fun refreshFeedBack() {
        // Reset before loading so the request asks for page 1.
        page = 0
        getFeedBackList(true)
    }

    fun loadMoreFeedBack() {
        getFeedBackList(false)
    }

    private fun getFeedBackList(refresh: Boolean) {
        requestNet<NetworkResponse<PageResponse<FeedBack>>>(
            0,
            {
                // Pages are 1-based on the server side
                val response = apiProxy.app.getFeedBackList(page + 1, limit)
                flow {
                    emit(response)
                }
            },
            false,
            {
                // Advanced only on success, so after a failed load the next call requests the same
                // page again.
                page++
                sendPageEvent(isRefresh = refresh, hasMore = it?.data?.hasMorePage() == true, data = it?.data?.list)
            },
            {
                sendPageEvent(isRefresh = refresh)
                false
            })
    }
}
