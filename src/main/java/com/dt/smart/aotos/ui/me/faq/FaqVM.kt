/*
 * Loads FAQ pages through ApiProxy and reports each result to FaqAct as a page event.
 */
package com.dt.smart.aotos.ui.me.faq

import com.dt.smart.aotos.net.api.ApiProxy
import com.dt.smart.aotos.ui.base.BaseViewModel
import kotlinx.coroutines.flow.flow

class FaqVM(private val apiProxy: ApiProxy) : BaseViewModel() {

    /**
     * Counts the pages loaded successfully, and each request asks for page + 1.
     */
    private var page: Int = 0
    private val limit: Int = 30

    fun refresh() {
        page = 0
        getFaqList(true)
    }

    fun loadMore() {
        getFaqList(false)
    }

    private fun getFaqList(refresh: Boolean) {
        requestNet(
            call = {
                val response = apiProxy.app.getFaqList(page + 1, limit)
                flow {
                    emit(response)
                }
            },
            showLoading = false,
            result = { response ->
                page++
                val data = response?.data
                val hasMore = data?.hasMorePage() ?: false
                sendPageEvent(isRefresh = refresh, hasMore = hasMore, data = data?.list)
            },
            error = {
                sendPageEvent(isRefresh = refresh)
                false
            }
        )
    }

}
