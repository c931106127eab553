/*
 * Loads bike exception records a page at a time from ApiProxy and marks or deletes single records,
 * reporting results through BaseViewModel events. refresh resets the counter before fetching, and
 * loadMore fetches the next page. Mark-read and delete each send a completion event with an action
 * code (2 or 1) and the list position so the view can update that row.
 */
package com.dt.smart.aotos.ui.device.alert.error

import com.jalrofen.lib_common.net.exception.ApiException
import com.dt.smart.aotos.net.api.ApiProxy
import com.dt.smart.aotos.net.entity.BikeException
import com.dt.smart.aotos.ui.base.BaseViewModel
import kotlinx.coroutines.flow.flow

class DeviceAlertErrorVM constructor(private val apiProxy: ApiProxy) : BaseViewModel() {

    /**
     * Count of pages loaded so far; requests ask for page + 1, so after refresh the first request
     * is page 1.
     */
    private var page = 0

    private val limit = 30

    /**
     * 刷新
     */
    fun refresh() {
        page = 0
        getBikeException(true)
    }

    /**
     * 获取更多
     */
    fun loadMore() {
        getBikeException(false)
    }

    /**
     * 获取车辆异常
     */
    private fun getBikeException(refresh: Boolean) {
        // page advances only on success, so a failed loadMore asks for the same page again next
        // time.
        requestNet(
            call = {
                // 获取车辆异常信息
                val response = apiProxy.app.getBikeException(page + 1, limit)
                flow { emit(response) }
            },
            showLoading = false,
            result = {
                page++
                val hasMore = it?.data?.hasMorePage() == true
                sendPageEvent(isRefresh = refresh, hasMore = hasMore, data = it?.data?.list)
            },
            error = { _: ApiException ->
                sendPageEvent(isRefresh = refresh)
                false
            }
        )
    }

    /**
     * 设置异常信息为已读状态
     */
    fun setReadException(position: Int, item: BikeException) {
        requestNet(
            call = {
                // 清除热点消息
                val response = apiProxy.app.clearHotMsg(item.id, "1")
                flow { emit(response) }
            },
            result = {
                sendCompleteEvent(2, position)
            }
        )
    }

    /**
     * 删除异常信息
     */
    fun deleteException(position: Int, item: BikeException) {
        requestNet(
            call = {
                // 删除车辆异常
                val response = apiProxy.app.deleteBikeException(item.id)
                flow { emit(response) }
            },
            result = {
                sendCompleteEvent(1, position)
            }
        )
    }

}
