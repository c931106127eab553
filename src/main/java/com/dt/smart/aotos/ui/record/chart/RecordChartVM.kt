/*
 * Loads the no-track periods for one date into LiveData for the record chart screen. The init
 * block calls getNoTrackDetail, so the request is passed to requestNet as soon as the model is
 * built. The result callback posts the non-null periods, or an empty list when the response or its
 * data is null.
 */
package com.dt.smart.aotos.ui.record.chart

import androidx.lifecycle.MutableLiveData
import com.dt.smart.aotos.const_.Global
import com.dt.smart.aotos.net.api.ApiProxy
import com.dt.smart.aotos.net.entity.NoTrackPeriod
import com.dt.smart.aotos.ui.base.BaseViewModel
import kotlinx.coroutines.flow.flow

class RecordChartVM(
    private val apiProxy: ApiProxy, private val date: Long
) : BaseViewModel() {

    /**
     * Starts as an empty list, so observers have a non-null value before any result is posted.
     */
    val noTrackDetail = MutableLiveData<List<NoTrackPeriod>>(emptyList())

    val selectNoTrackPeriod = MutableLiveData<NoTrackPeriod>()

    val unitData = MutableLiveData<Boolean>(Global.isKm())
    init {
        getNoTrackDetail()
    }
    fun getNoTrackDetail() {
        requestNet(call = {
            // The request is made first; its response is then emitted as a single-value flow
            val response = apiProxy.app.getNoTrackDetail(date)
            flow { emit(response) }
        }, result = {
            noTrackDetail.postValue(it?.data?.filterNotNull() ?: emptyList())
        })
    }
}
