package com.dt.smart.aotos.ui.record

import androidx.lifecycle.MutableLiveData
import cn.hutool.core.date.DateField
import cn.hutool.core.date.DateTime
import com.dt.smart.aotos.const_.Global
import com.dt.smart.aotos.net.api.ApiProxy
import com.dt.smart.aotos.net.entity.NoTrackResult
import com.dt.smart.aotos.ui.base.BaseViewModel
import kotlinx.coroutines.flow.flow

class RecordVM(private val apiProxy: ApiProxy) : BaseViewModel() {
    val year = MutableLiveData(DateTime.now().year())
    val month = MutableLiveData(DateTime.now().month())
    val weekNoTrackData = MutableLiveData<List<NoTrackResult>>(emptyList())
    val unitData = MutableLiveData(Global.isKm())

    /**
     * Mutated in place by setField and holds the selected year and month, on the first of that month
     * so that a month step never runs past a shorter month's end. It is separate from the instants
     * that seed the LiveData above.
     */
    private val now = DateTime.now().setField(DateField.DAY_OF_MONTH, 1)
    private var page = 0
    private val limit = 30

    fun setYear(year: Int) {
        now.setField(DateField.YEAR, year)
        this@RecordVM.year.postValue(now.year())
        refresh()
    }

    fun adjustMonth(plus: Boolean) {
        if (plus) {
            // hutool months are 0-based (0 to 11), so stepping stops at the ends of the selected
            // year instead of rolling into the next or previous year.
            if (now.month() >= 11) return
            now.setField(DateField.MONTH, (now.month() + 1).coerceIn(0, 11))
        } else {
            if (now.month() <= 0) return
            now.setField(DateField.MONTH, (now.month() - 1).coerceIn(0, 11))
        }
        month.postValue(now.month())
        refresh()
    }

    fun getWeekRecord() {
        if (!Global.isLogin()) {
            weekNoTrackData.postValue(emptyList())
            return
        }

        requestNet(call = {
            val response = apiProxy.app.getNoTrackOfWeek(System.currentTimeMillis() / 1000)
            flow { emit(response) }
        }, result = {
            weekNoTrackData.postValue(it?.data?.filterNotNull() ?: emptyList())
        })
    }

    fun refresh() {
        // Reset before requesting, so a refresh always asks the server for page 1.
        page = 0
        getNoTrackRecord(now.toString("yyyy-MM"), true)
        getWeekRecord()
    }

    fun loadMore() {
        getNoTrackRecord(now.toString("yyyy-MM"), false)
    }

    private fun getNoTrackRecord(date: String, refresh: Boolean) {
        if (!Global.isLogin()) {
            // Logged out is always reported as a refresh with no more pages, whatever the caller
            // asked.
            sendPageEvent(isRefresh = true, hasMore = false, data = null)
            return
        }

        // Pages are 1-based on the server; the counter only advances after a successful response
        requestNet(call = {
            val response = apiProxy.app.getNoTrackRecord(date, page + 1, limit)
            flow { emit(response) }
        }, showLoading = false, result = {
            page++
            sendPageEvent(
                isRefresh = refresh,
                hasMore = it?.data?.hasMorePage() ?: false,
                data = it?.data?.list
            )
        }, error = {
            sendPageEvent(isRefresh = refresh)
            false
        })
    }
}
