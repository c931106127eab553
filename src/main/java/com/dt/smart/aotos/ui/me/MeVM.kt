/*
 * Fetches the user's medal record and turns its mileage into a medal level from 0 to 6, published
 * through medalLevel. The response is wrapped in a one-item flow, null data is dropped, and the
 * mileage is compared against fixed thresholds.
 */
package com.dt.smart.aotos.ui.me

import androidx.lifecycle.MutableLiveData
import com.dt.smart.aotos.const_.Global
import com.dt.smart.aotos.net.api.ApiProxy
import com.dt.smart.aotos.ui.base.BaseViewModel
import com.dt.smart.aotos.utils.DataConverter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class MeVM(val api: ApiProxy) : BaseViewModel() {
    /**
     * Starts at 0 and stays there until a request posts a level.
     */
    val medalLevel = MutableLiveData<Int>(0)
    fun getMedal(){
        // When logged out, no request is made and medalLevel keeps its previous value.
        if (!Global.isLogin())
            return
        requestNet(
            call = {
                val response = api.app.getMedal()
                flow {
                    emit(response)
                }.map {
                    // filterNotNull drops a null data field, so nothing is posted in that case.
                    it.data
                }.filterNotNull().map { data ->
                    val mileageComparable =
                        DataConverter.converterMileageByUnit(true, data.mileage)
                    // Both sides go through the same conversion. Branches are checked top-down
                    // with strict >, so a value equal to a converted threshold falls to the next
                    // lower level.
                    when {
                        mileageComparable > DataConverter.converterMileageByUnit(
                            true,
                            100000.0
                        ) -> 6

                        mileageComparable > DataConverter.converterMileageByUnit(
                            true,
                            50000.0
                        ) -> 5

                        mileageComparable > DataConverter.converterMileageByUnit(
                            true,
                            10000.0
                        ) -> 4

                        mileageComparable > DataConverter.converterMileageByUnit(
                            true,
                            5000.0
                        ) -> 3

                        mileageComparable > DataConverter.converterMileageByUnit(
                            true,
                            1000.0
                        ) -> 2

                        // For example, a converted mileage equal to the converted 100 yields 0,
                        // not 1.
                        mileageComparable > DataConverter.converterMileageByUnit(
                            true,
                            100.0
                        ) -> 1

                        else -> 0
                    }
                }
            },
            result = {
                medalLevel.postValue(it)
            }
        )

    }
}
