/*
 * Loads a paged ride ranking, 30 entries per page, for today's date and the device's time-zone
 * offset. It posts the user's own rank to meRankData and passes each page's list on through
 * sendPageEvent. refresh() starts again from the first page, and loadMore() continues from the
 * page counter, which only a successful result moves forward.
 */
package com.dt.smart.aotos.ui.record.rank

import androidx.lifecycle.MutableLiveData
import com.jalrofen.lib_common.extensions.formatDate
import com.jalrofen.lib_common.util.TimeUtil
import com.dt.smart.aotos.net.api.ApiProxy
import com.dt.smart.aotos.net.entity.MeRank
import com.dt.smart.aotos.ui.base.BaseViewModel
import kotlinx.coroutines.flow.flow

class RankVM(private val apiProxy: ApiProxy) : BaseViewModel() {
    /**
     * Counts the pages already loaded, and the request asks for page + 1: after refresh and one
     * success page is 1, so loadMore asks for page 2.
     */
    private var page = 0
    private val limit = 30
    /**
     * Read at each call, so a changed sort takes effect on the next refresh or loadMore.
     */
    var sort = 1
    val meRankData = MutableLiveData<MeRank?>(null)

    fun refresh() {
        page = 0
        getRank(sort, true)
    }

    fun loadMore() {
        getRank(sort, false)
    }

    private fun getRank(sort: Int, refresh: Boolean) {
        // On failure the page event carries no data and the counter stays put, so loadMore retries
        // the same page; a failed refresh also clears the user's own rank.
        requestNet(call = {
            val response = apiProxy.app.getRideRank(
                p = page + 1,
                l = limit,
                sort = sort,
                date = System.currentTimeMillis().formatDate("yyyy-MM-dd"),
                diffNum = TimeUtil.getTimeZoneOffset()
            )
            // Wrap the single response into a flow for the request pipeline
            flow { emit(response) }
        }, showLoading = false, result = {
            meRankData.postValue(it?.data?.me)
            page += 1
            val hasMorePage = it?.data?.rankPage?.hasMorePage() == true
            sendPageEvent(
                isRefresh = refresh, hasMore = hasMorePage, data = it?.data?.rankPage?.list
            )
        }, error = {
            sendPageEvent(isRefresh = refresh)
            if (refresh)
                meRankData.postValue(null)
            false
        })

    }
}
