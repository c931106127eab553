/*
 * Drives a device settings screen from DeviceSettingVM's LiveData. It toggles a loading dialog,
 * closes on a completion event, fills the name and date labels, shows only the rows the model
 * configuration lists, and displays current meter parameters. Row clicks either navigate by route
 * or open a dialog. Most of them first pass checkOperationWithRiding. Dialog choices go back to
 * the view model as sendControl calls with a numeric code and the chosen value, or as setLimit,
 * setLimitV2 or unbound.
 */
package com.dt.smart.aotos.ui.device.setting

import android.os.Bundle
import android.view.View
import com.jalrofen.lib_common.base.ActionEvent
import com.jalrofen.lib_common.base.UiState
import com.jalrofen.lib_common.extensions.clickWithTrigger
import com.jalrofen.lib_common.extensions.formatDate
import com.jalrofen.lib_common.extensions.logd
import com.jalrofen.lib_common.router.routeNavigation
import com.jalrofen.lib_common.util.ToastUtil
import com.dt.smart.aotos.R
import com.dt.smart.aotos.ble.MeterParams
import com.dt.smart.aotos.databinding.ActivityDeviceSettingBinding
import com.dt.smart.aotos.ext.resString
import com.dt.smart.aotos.net.entity.CarDevice
import com.dt.smart.aotos.net.entity.ModelConf
import com.dt.smart.aotos.ui.ConfFunction
import com.dt.smart.aotos.ui.base.BaseActivity
import com.dt.smart.aotos.widget.dialog.ConfirmDialog
import com.dt.smart.aotos.widget.dialog.EnergyRecoveryDialog
import com.dt.smart.aotos.widget.dialog.PowerOffAutoDialog
import com.dt.smart.aotos.widget.dialog.SelfCheckDialog
import com.dt.smart.aotos.widget.dialog.SpeedDialog
import com.dt.smart.aotos.widget.dialog.SpeedDialogV2
import com.dt.smart.aotos.widget.dialog.UnitDialog
import com.dt.smart.aotos.widget.dialog.ZeroLaunchDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

class DeviceSettingAct :
    BaseActivity<ActivityDeviceSettingBinding>(R.layout.activity_device_setting) {
    /**
     * Supplied by Koin's viewModel delegate, which creates it lazily and keeps it for the
     * activity's lifetime, so one instance serves every observer and listener below.
     */
    private val vm: DeviceSettingVM by viewModel()
    override var baseTitle: String = resString(R.string.set)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initViews() {
        super.initViews()
        with(vm) {
            // Every state other than Loading hides the dialog, so a success or error state always
            // dismisses it.
            uiState.observe(this@DeviceSettingAct) {
                toggleLoadingDialog(it is UiState.Loading)
            }
            // Only a CompleteEvent whose type is 1 closes the screen. Other types and other event
            // kinds are ignored.
            event.observe(this@DeviceSettingAct) {
                when (it) {
                    is ActionEvent.CompleteEvent -> {
                        when (it.type) {
                            1 -> {
                                finish()
                            }
                        }
                    }
                    else -> {}
                }
            }
            // A null device is skipped, so the labels keep whatever text they last had.
            carDevice.observe(this@DeviceSettingAct) {
                it?.apply {
                    initDeviceUI(it)
                }
            }
            // Each emission recomputes row visibility from scratch, so a shorter list hides rows
            // that an earlier list had shown.
            modelConfs.observe(this@DeviceSettingAct) {
                updateUIWithModelConf(it)
            }
            meterParamsData.observe(this@DeviceSettingAct) {
                updateDeviceParams(it)
            }
        }

    }

    override fun setListener() {
        super.setListener()
        // The name, photo, unbinding and instruction rows act without device checks. The remaining
        // ten rows run checkOperationWithRiding first and do nothing when it returns false.
        with(mBinding) {
            bikeNameLayout.clickWithTrigger {
                routeNavigation("bike/modify/name")
            }
            bikePhotoLayout.clickWithTrigger {
                routeNavigation("bike/modify/photo")
            }
            unboundScooter.clickWithTrigger {
                unBound()
            }
            speedLimitLayout.clickWithTrigger {
                if (checkOperationWithRiding()) showSpeedLimit()
            }
            zeroLaunchLayout.clickWithTrigger {
                if (checkOperationWithRiding()) showZeroLaunchDialog()
            }
            unitSetLayout.clickWithTrigger {
                if (checkOperationWithRiding()) showUnitDialog()
            }
            energyRecoveryLayout.clickWithTrigger {
                if (checkOperationWithRiding()) showEnergyRecoveryDialog()
            }

            instructionLayout.clickWithTrigger {
                routeNavigation("/app/pdf")
            }
            checkErrorLayout.clickWithTrigger {
                if (checkOperationWithRiding()) {
                    // The dialog receives 1 for devices where vm.isL() is true and 0 otherwise.
                    SelfCheckDialog(if (vm.isL()) 1 else 0).apply {
                        show(this@DeviceSettingAct.supportFragmentManager, "self_check")
                    }
                }
            }
            firmwareUpgradeLayout.clickWithTrigger {
                if (checkOperationWithRiding()) {
                    routeNavigation("bike/upgrade")
                }
            }
            factoryResetLayout.clickWithTrigger {
                if (checkOperationWithRiding()) {
                    // The reset command is sent only from the confirm dialog's right button, so
                    // dismissing the dialog sends nothing.
                    ConfirmDialog("", resString(R.string.factory_conform)).setRightBtn {
                        vm.sendControl(12, 1)
                    }.apply {
                        show(this@DeviceSettingAct.supportFragmentManager, "factory_reset")
                    }
                }
            }
            nearUnlockLayout.clickWithTrigger {
                if (checkOperationWithRiding())
                    routeNavigation("bike/near")
            }
            powerOffAutoLockLayout.clickWithTrigger {
                if (checkOperationWithRiding())
                    showPowerOffAutoDialog()
            }
            batteryInfoLayout.clickWithTrigger {
                if (checkOperationWithRiding())
                    routeNavigation("bike/battery")
            }
        }
    }

    /**
     * The checks run in a fixed order: connection, then lock, then riding. Only the first failing
     * check shows its toast, so a device that is disconnected and locked reports only the
     * connection error.
     */
    private fun checkOperationWithRiding(): Boolean {
        if (!vm.isConnect()) {
            ToastUtil.show(R.string.error_24)
            return false
        }

        if (vm.isLock()) {
            ToastUtil.show(R.string.error_34)
            return false
        }
        if (vm.isRidingNow()) {
            ToastUtil.show(R.string.riding_do_dot_operation)
            return false
        }
        return true
    }

    private fun showEnergyRecoveryDialog() {
        // Falls back to 0 when meter parameters have not arrived yet. The value only preselects an
        // item, and the user's pick is what gets sent.
        val energyRecovery = vm.getMeterParams()?.getEnergyRecovery() ?: 0
        EnergyRecoveryDialog(energyRecovery).apply {
            onSelectItem = {
                logd("选择能量回收=$it")
                vm.sendControl(10, it)
            }
            show(this@DeviceSettingAct.supportFragmentManager, "energy_recovery")
        }
    }

    private fun showPowerOffAutoDialog() {
        // Same fallback to 0 as the energy dialog when no parameters are available.
        val type = vm.getMeterParams()?.getAutoLockOfPowerOff() ?: 0
        PowerOffAutoDialog(type).apply {
            onSelectItem = {
                logd("选择自动关机=$it")
                vm.sendControl(13, it)
            }
            show(this@DeviceSettingAct.supportFragmentManager, "power_off_auto")
        }
    }

    private fun showUnitDialog() {
        // isKm maps to 1 and miles to 0, and missing parameters default to 1. The xor below
        // inverts this, so km gives 0, mile gives 1 and no parameters gives 0 for the dialog's
        // preselection.
        val unit = vm.getMeterParams()?.let {
            if (it.isKm()) 1 else 0
        } ?: 1
        UnitDialog(unit xor 1).apply {
            onSelectItem = {
                logd("选择单位=$it")
                vm.sendControl(4, it)
            }
            show(this@DeviceSettingAct.supportFragmentManager, "unit")
        }
    }

    private fun showZeroLaunchDialog() {
        // Uses getLaunchMode for the preselection and defaults to 0 without parameters.
        val launchMode = vm.getMeterParams()?.getLaunchMode() ?: 0
        ZeroLaunchDialog(launchMode).apply {
            onSelectItem = {
                logd("选择零启动=$it")
                vm.sendControl(8, it)
            }
            show(this@DeviceSettingAct.supportFragmentManager, "zero_launch")
        }
    }

    private fun showSpeedLimit() {
        // Devices where isL() is true get the single-value SpeedDialogV2, which defaults to 5 and
        // reports through setLimitV2. Others get the three-value SpeedDialog with defaults 5, 14
        // and 24.
        if (vm.isL()) {
            SpeedDialogV2(vm.getMeterParams()?.getLimitSpeed1() ?: 5).apply {
                onSpeedSelect = {
                    vm.setLimitV2(it)
                }
                show(this@DeviceSettingAct.supportFragmentManager, "limit_speed_v2")
            }
        } else {
            // Worked values for the fifth argument: a minSpeedInt of 10 gives 9, and 8 gives 7,
            // which becomes 16. Without a device value it computes 16 minus 1, giving 15. The
            // maximum falls back to 25 when the device or its maxSpeedInt is missing.
            SpeedDialog(
                2,
                vm.getMeterParams()?.getLimitSpeed1() ?: 5,
                vm.getMeterParams()?.getLimitSpeed2() ?: 14,
                vm.getMeterParams()?.getLimitSpeed3() ?: 24,
                // minimum speed minus one, falling back to 16 when it is 7 or less
                ((vm.carDevice.value?.minSpeedInt ?: 16) - 1).let { if (it <= 7) 16 else it },
                vm.carDevice.value?.maxSpeedInt ?: 25
            ).apply {
                // All three chosen speeds are forwarded together in one setLimit call.
                onSpeedSelect = { speed1, speed2, speed3 ->
                    logd("设置限速值speed1=$speed1,speed2=$speed2,speed3=$speed3")
                    vm.setLimit(speed1, speed2, speed3)
                }
                show(this@DeviceSettingAct.supportFragmentManager, "limit_speed")
            }
        }
    }

    private fun unBound() {
        // The unbind request is sent only after the user confirms. What follows depends on the
        // view model's events.
        ConfirmDialog("", resString(R.string.unbund_car_hint)).setRightBtn {
            vm.unbound()
        }.apply {
            show(this@DeviceSettingAct.supportFragmentManager, "unbound_device")
        }
    }

    private fun initDeviceUI(device: CarDevice) {
        // Only the isL case relabels these four views. Otherwise the labels keep their layout
        // text, or text set by an earlier emission.
        if (device.isL) {
            mBinding.unboundScooter.text = resString(R.string.unbund_trunk)
            mBinding.bikeNameLabel.text = resString(R.string.trunk_name)
            mBinding.bikePhotoLabel.text = resString(R.string.trunk_img)
            mBinding.deviceRegisterTimeLabel.text = resString(R.string.trunk_date_produced)
        }
        mBinding.bikeNameText.text = device.carName
        // A null registerTime makes the safe call yield null, which leaves the date view empty.
        mBinding.deviceRegisterTimeText.text =
            device.registerTime?.formatDate("yyyy/MM/dd")
    }


    private fun updateUIWithModelConf(modelConfs: List<ModelConf>) {
        with(mBinding) {
            // All eleven configurable rows are hidden first, and the loop below re-shows only
            // those whose code appears. Unknown codes fall through the when, and duplicate codes
            // just set VISIBLE again. The name, photo, unbind and firmware rows are not touched
            // here.
            unitSetLayout.visibility = View.GONE
            deviceRegisterTimeLayout.visibility = View.GONE
            zeroLaunchLayout.visibility = View.GONE
            speedLimitLayout.visibility = View.GONE
            powerOffAutoLockLayout.visibility = View.GONE
            nearUnlockLayout.visibility = View.GONE
            factoryResetLayout.visibility = View.GONE
            checkErrorLayout.visibility = View.GONE
            instructionLayout.visibility = View.GONE
            energyRecoveryLayout.visibility = View.GONE
            batteryInfoLayout.visibility = View.GONE
        }

        // An empty list leaves every configurable row hidden.
        for (conf in modelConfs) {
            when (conf.code) {
                ConfFunction.UNIT.value -> {
                    mBinding.unitSetLayout.visibility = View.VISIBLE
                }

                ConfFunction.DEVICE_REGISTER_TIME.value -> {
                    mBinding.deviceRegisterTimeLayout.visibility = View.VISIBLE
                }

                ConfFunction.LAUNCH_MODE.value -> {
                    mBinding.zeroLaunchLayout.visibility = View.VISIBLE
                }

                ConfFunction.SPEED_LIMIT.value -> {
                    mBinding.speedLimitLayout.visibility = View.VISIBLE
                }

                ConfFunction.POWER_OFF_AUTO_LOCK.value -> {
                    mBinding.powerOffAutoLockLayout.visibility = View.VISIBLE
                }

                ConfFunction.NEAR_UNLOCK.value -> {
                    mBinding.nearUnlockLayout.visibility = View.VISIBLE
                }

                ConfFunction.FACTORY_RESET.value -> {
                    mBinding.factoryResetLayout.visibility = View.VISIBLE
                }

                ConfFunction.CHECK_ERROR.value -> {
                    mBinding.checkErrorLayout.visibility = View.VISIBLE
                }

                ConfFunction.INSTRUCTION.value -> {
                    mBinding.instructionLayout.visibility = View.VISIBLE
                }
                ConfFunction.ENERGY_RECOVERY.value -> {
                    mBinding.energyRecoveryLayout.visibility = View.VISIBLE
                }
                ConfFunction.BATTERY_INFO.value -> {
                    mBinding.batteryInfoLayout.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun updateDeviceParams(meterParams: MeterParams) {
        with(mBinding) {
            // Shows the fixed strings "km" or "mile" rather than string resources.
            unitSetText.text = if (meterParams.isKm()) "km" else "mile"
            // Value 2 shows middle and 3 shows high. Any other value, including 0 or 1, shows low.
            energyRecoveryText.text = when (meterParams.getEnergyRecovery()) {
                2 -> resString(R.string.middle)

                3 -> resString(R.string.high)

                else -> resString(R.string.low)
            }
            // The label reflects the boolean from getBootMode, mapped to the on or off string.
            zeroLaunchText.text =
                resString(if (meterParams.getBootMode()) R.string.on else R.string.off)
            // 0 shows off, and any non-zero value shows on.
            powerOffAutoLockText.text =
                resString(if (meterParams.getAutoLockOfPowerOff() == 0) R.string.off else R.string.on)
        }
    }
}
