/*
 * Fetches the logged-in user's total mileage and turns it into six medal levels, each with a
 * display label and an earned flag. The fetch runs once when the view model is created and again
 * whenever getMedal is called. The response data passes through a flow that drops a null payload,
 * converts mileage and thresholds to the user's chosen unit, and posts the resulting list to
 * medalLevel.
 */
package com.dt.smart.aotos.ui.me.medal

import androidx.lifecycle.MutableLiveData
import com.dt.smart.aotos.R
import com.dt.smart.aotos.const_.Global
import com.dt.smart.aotos.ext.resString
import com.dt.smart.aotos.net.api.ApiProxy
import com.dt.smart.aotos.ui.OptItem
import com.dt.smart.aotos.ui.base.BaseViewModel
import com.dt.smart.aotos.utils.DataConverter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class MedalVM(private val api: ApiProxy) : BaseViewModel() {


    /**
     * Receives a list of six rows, one per medal level from 1 to 6, only after a response with
     * non-null data.
     */
    val medalLevel = MutableLiveData<List<OptItem>>()

    /**
     * Starting the fetch here means a logged-in user gets medal data without the screen having to
     * call getMedal first.
     */
    init {
        getMedal()
    }

    fun getMedal() {

        // When the user is logged out, nothing is requested and medalLevel keeps whatever value it
        // already had.
        if (!Global.isLogin()) return
        requestNet(
            call = {
                val response = api.app.getMedal()
                flow { emit(response) }
                    .map { it.data }
                    .filterNotNull()
                    .map { data ->
                        val isKm = Global.isKm()
                        // Mileage and every threshold go through the same unit conversion, so the
                        // earned test below compares values in one unit.
                        val mile = DataConverter.converterMileageByUnit(isKm, data.mileage)

                        (1..6).map { medal ->
                            var threshold = 0.0
                            // Base thresholds grow from 100 to 100000. Any level outside 1..6
                            // would keep a threshold of 0.0.
                            when (medal) {
                                1 -> {
                                    threshold = DataConverter.converterMileageByUnit(isKm, 100.0)
                                }

                                2 -> {
                                    threshold = DataConverter.converterMileageByUnit(isKm, 1000.0)
                                }

                                3 -> {
                                    threshold = DataConverter.converterMileageByUnit(isKm, 5000.0)
                                }

                                4 -> {
                                    threshold = DataConverter.converterMileageByUnit(isKm, 10000.0)
                                }

                                5 -> {
                                    threshold = DataConverter.converterMileageByUnit(isKm, 50000.0)
                                }

                                6 -> {
                                    threshold = DataConverter.converterMileageByUnit(isKm, 100000.0)
                                }

                            }
                            // A medal counts as earned only when mileage is strictly above its
                            // threshold. For example, a base mileage of exactly 1000 earns level 1
                            // but not level 2.
                            OptItem(
                                medal,
                                resString(R.string.ble_unit_type_11, threshold) + DataConverter.unit(
                                    isKm
                                ),
                                mile > threshold
                            )
                        }

                    }
            },
            result = {
                medalLevel.postValue(it)
            })

    }

}
