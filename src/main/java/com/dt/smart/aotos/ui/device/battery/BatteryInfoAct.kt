/*
 * Shows the battery details of the connected meter and refreshes them whenever the view model
 * publishes new parameters. Each update arrives as a MeterParams through the observer set up in
 * initViews and goes to updateInfoParams, which reads every value with a fallback default and
 * writes it into its text view. A tip button opens a dialog that explains the discharge rate.
 */
package com.dt.smart.aotos.ui.device.battery

import com.jalrofen.lib_common.extensions.clickWithTrigger
import com.jalrofen.lib_common.extensions.formatPattern
import com.jalrofen.lib_common.extensions.millsFormat
import com.dt.smart.aotos.R
import com.dt.smart.aotos.ble.MeterParams
import com.dt.smart.aotos.ble.PARAMS
import com.dt.smart.aotos.databinding.ActivityBatteryInfoBinding
import com.dt.smart.aotos.ext.resString
import com.dt.smart.aotos.ui.base.BaseActivity
import com.dt.smart.aotos.utils.DataConverter
import com.dt.smart.aotos.widget.dialog.ConfirmDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

class BatteryInfoAct :
    BaseActivity<ActivityBatteryInfoBinding>(R.layout.activity_battery_info) {

    private val vm: BatteryInfoVM by viewModel()

    override fun initViews() {
        super.initViews()
        // Observing with the activity as lifecycle owner means updates only arrive while the
        // screen is active; the `!!` throws if a null value is ever posted.
        vm.meterParams.observe(this) { updateInfoParams(it!!) }
    }

    private fun updateInfoParams(meterParams: MeterParams) {
        // The raw capacity is scaled by 0.001 before formatting, so a raw value of 12340 becomes
        // 12.34 and is shown with at most two decimals.
        mBinding.remainCapacityText.text =
            ((meterParams.getParam(PARAMS.BATTERY_REMAIN_CAPACITY, 0) as Number).toDouble() * 0.001).formatPattern(
                pattern = "0.##"
            )
        // Both the number and the unit follow the same isKm flag, so the distance and its label
        // always match.
        mBinding.remainDistanceText.text =
            DataConverter.converterMileageStrByUnit(
                meterParams.isKm(),
                meterParams.getRemainMileage().toDouble()
            ) + DataConverter.unit(
                meterParams.isKm()
            )
        mBinding.dischargeRateText.text =
            "%d%%".format(meterParams.getParam(PARAMS.BATTERY_DISCHARGE_RATE, 0))
        mBinding.batteryDateProducedText.text =
            meterParams.getParam(PARAMS.BATTERY_PRODUCED_DATE, "0000/00/00")
        mBinding.dischargeCapacityText.text =
            (meterParams.getParam(PARAMS.BATTERY_DISCHARGE_CAPACITY, 0) as Number).toInt()
                .toString()
        mBinding.dischargeEnergyText.text =
            (meterParams.getParam(PARAMS.BATTERY_DISCHARGE_ENERGY, 0) as Number).toInt()
                .toString()
        mBinding.cycleIndexText.text =
            (meterParams.getParam(PARAMS.BATTERY_CYCLE_INDEX, 0) as Number).toInt()
                .toString()

        mBinding.extremeChargeTimeText.text =
            (meterParams.getParam(PARAMS.BATTERY_EXTREME_CHARGE_TIME, 0L) as Number).toLong()
                .millsFormat()
        mBinding.extremeStorageTimeText.text =
            (meterParams.getParam(PARAMS.BATTERY_EXTREME_STORAGE_TIME, 0L) as Number).toLong()
                .millsFormat()
        mBinding.overDischargeCountText.text =
            (meterParams.getParam(PARAMS.BATTERY_OVER_DISCHARGE_COUNT, 0) as Number).toInt()
                .toString()
        mBinding.batteryTemperatureText.text =
            (meterParams.getParam(PARAMS.BATTERY_TEMPERATURE, 0) as Number).toInt().toString()


    }

    override fun setListener() {
        super.setListener()
        // The tag lets the fragment manager identify this dialog.
        mBinding.dischargeRateTip.clickWithTrigger {
            ConfirmDialog(
                resString(R.string.discharge_rate_title),
                resString(R.string.discharge_rate_tip),
                false
            ).show(supportFragmentManager, "discharge_rate_tip")
        }
    }

}
