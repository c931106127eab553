/*
 * Pages through system messages from ApiProxy and reports each outcome as a page event or as a
 * completion event with a numeric action code. Both refresh and loadMore use one shared page
 * counter. Each successful fetch asks for page + 1 and then increments it, so refresh resets the
 * counter to page 1. Item actions pass their list position back unchanged.
 */
package com.dt.smart.aotos.ui.device.alert.system

import com.jalrofen.lib_common.net.entity.NetworkResponse
import com.jalrofen.lib_common.net.entity.PageResponse
import com.dt.smart.aotos.net.api.ApiProxy
import com.dt.smart.aotos.net.entity.SystemNew
import com.dt.smart.aotos.ui.base.BaseViewModel
import kotlinx.coroutines.flow.flow

class DeviceAlertSystemVM(
    private val apiProxy: ApiProxy
) : BaseViewModel() {

    /**
     * Number of pages loaded so far; after refresh, 0 requests page 1, then 1 requests page 2.
     */
    private var page = 0
    private val limit = 30

    fun refresh() {
        page = 0
        getSystemNew(true)
    }

    fun loadMore() {
        getSystemNew(false)
    }

    /**
     * The page counter advances only in result, so after an error the next loadMore asks for the
     * same page again.
     */
    private fun getSystemNew(refresh: Boolean) {
        requestNet(
            call = {
                val response = apiProxy.app.getSystemNew(page + 1, limit)
                flow<NetworkResponse<PageResponse<SystemNew>>> { emit(response) }
            },
            showLoading = false,
            result = { response ->
                page++
                sendPageEvent(
                    isRefresh = refresh,
                    hasMore = response?.data?.hasMorePage() ?: false,
                    data = response?.data?.list
                )
            },
            error = {
                sendPageEvent(isRefresh = refresh)
                false
            }
        )
    }

    fun setReadStatus(position: Int, item: SystemNew) {
        requestNet(
            call = {
                val response = apiProxy.app.clearHotMsg(item.id, "4")
                flow<NetworkResponse<String>> { emit(response) }
            },
            result = {
                // 2: item marked as read
                sendCompleteEvent(2, position)
            }
        )
    }

    fun delete(position: Int, item: SystemNew) {
        requestNet(
            call = {
                val response = apiProxy.app.deleteSystemNew(item.id)
                flow<NetworkResponse<String>> { emit(response) }
            },
            result = {
                // 1: item deleted
                sendCompleteEvent(1, position)
            }
        )
    }

    fun clearSystemNew() {
        requestNet(
            call = {
                val response = apiProxy.app.clearSystemNew()
                flow<NetworkResponse<String>> { emit(response) }
            },
            result = {
                // 3: all messages cleared
                sendCompleteEvent(3)
            }
        )
    }
}
