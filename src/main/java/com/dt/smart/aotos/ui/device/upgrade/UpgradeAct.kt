/*
 * Shows the connected meter's firmware versions and runs a staged firmware upgrade through
 * UpgradeVM. initViews ties the view model's LiveData to the screen: the loading state toggles a
 * loading dialog, completion events open either the stage-picker dialog or an error dialog, and
 * the upgrading flag drives the progress bar and the meter's isFocusUpgrade flag. The check button
 * asks the view model for versions unless the battery is low, and a chosen stage is sent to the
 * view model only while connected. Leaving during an upgrade goes through a warning dialog, and
 * onDestroy clears isFocusUpgrade.
 */
package com.dt.smart.aotos.ui.device.upgrade

import android.view.View
import com.jalrofen.lib_common.base.ActionEvent
import com.jalrofen.lib_common.base.UiState
import com.jalrofen.lib_common.extensions.clickWithTrigger
import com.jalrofen.lib_common.util.ToastUtil
import com.dt.smart.aotos.R
import com.dt.smart.aotos.databinding.ActivityUpgradeBinding
import com.dt.smart.aotos.ext.resString
import com.dt.smart.aotos.ui.UpgradeStagy
import com.dt.smart.aotos.ui.base.BaseActivity
import com.dt.smart.aotos.widget.dialog.ConfirmDialog
import com.dt.smart.aotos.widget.dialog.FirmwareUpgradeDialog
import com.dt.smart.aotos.widget.dialog.WarnDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

class UpgradeAct: BaseActivity<ActivityUpgradeBinding>(R.layout.activity_upgrade) {

    private val vm by viewModel<UpgradeVM>()
    override var baseTitle = resString(R.string.update_firmware)

    override fun initViews() {
        super.initViews()
        vm.uiState.observe(this){
            toggleLoadingDialog(it is UiState.Loading)
        }
        vm.event.observe(this) {
            when (it) {
                is ActionEvent.CompleteEvent -> {
                    // type 1: the list of upgrade stages is ready
                    if(it.type == 1) {
                        val stagys = it.data as List<UpgradeStagy>
                        showFirmwareUpgradeDialog(stagys)
                        // Ends handling of this event here, so the error check below runs only for
                        // other events.
                        return@observe
                    }
                }
                else -> {}
            }
            if(it is ActionEvent.CompleteEvent) {
                // type 555: an error message from the upgrade
                if(it.type == 555) {
                    // A safe cast, so data that is not a String becomes null, and showErrorMessage
                    // then does nothing.
                    val msg = it.data as? String
                    showErrorMessage(msg)
                }
            }
        }
        vm.upgrading.observe(this) {
            // Copies the upgrading flag onto the meter; onDestroy sets it back to false so it does
            // not stay set after the screen closes.
            vm.meter?.isFocusUpgrade = it
            // INVISIBLE keeps the bar's layout space, while the version labels below use GONE and
            // give up their space.
            mBinding!!.progressBar.visibility = if (it) View.VISIBLE else View.INVISIBLE
        }
        vm.upgradeProgress.observe(this) {
            mBinding!!.progressBar.progress = it
        }
        vm.meterVersion.observe(this) {
            // An empty version string hides the label completely.
            mBinding!!.softVersion.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
            mBinding!!.softVersion.text = resString(if (vm.isL)  R.string.blue_firmware_version else R.string.instrument_firmware_version) + it
        }
        vm.controlVersion.observe(this) {
            mBinding!!.controlVersion.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
            mBinding!!.controlVersion.text = resString(R.string.control_firmware_version) + it
        }
        vm.batteryVersion.observe(this) {
            mBinding!!.batteryVersion.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
            mBinding!!.batteryVersion.text = resString(R.string.battery_firmware_version) + it
        }
    }

    override fun setListener() {
        super.setListener()
        mBinding!!.checkUpgrade.clickWithTrigger {
            if (vm.isBatteryLow) {
                WarnDialog(
                    message = resString(R.string.warn_battery_low),
                    enableCancel = false,
                    confirmText = resString(R.string.confirm)
                ).show(supportFragmentManager,"low_battery")
            } else {
                vm.checkVersion()
            }
        }
    }

    /**
     * One dialog instance is reused, so a new error replaces the message of a dialog that is
     * already showing instead of opening a second one.
     */
    private val errorMessageDialog = ConfirmDialog("升级失败")
    private fun showErrorMessage(message: String?) {
        if (message == null) return
        showToast(message)
        errorMessageDialog.setMessage(message)
        if (!errorMessageDialog.isShowing) {
            errorMessageDialog.show(supportFragmentManager, "error_message")
        }
    }

    private fun showFirmwareUpgradeDialog(upgradeStagyList: List<UpgradeStagy>) {
        FirmwareUpgradeDialog(vm.isL, upgradeStagyList).apply {
            onConfirm = {
                if (vm.isConnect) {
                    // Hides the check button once a stage is confirmed, so no new check can start
                    // while that stage runs.
                    this@UpgradeAct.mBinding!!.checkUpgrade.visibility = View.INVISIBLE
                    vm.updateStagy(it)
                } else {
                    // When not connected, the user only sees a toast and no stage is started.
                    ToastUtil.show(R.string.error_15)
                }
            }
        }.show(supportFragmentManager, "firmware_upgrade")
    }

    private fun exit() {
        // A null value, meaning the flag has never been set, counts as not upgrading.
        if (vm.upgrading.value == true) {
            WarnDialog().apply {
                confirm = {
                    finish()
                }
            }.show(supportFragmentManager, "exit_warn")
        } else {
            finish()
        }
    }

    override fun clickBack() {
        exit()
    }

    /**
     * The system back press and the title-bar back button both go through exit, so both get the
     * same warning.
     */
    override fun onBackPressed() {
        exit()
    }

    override fun onDestroy() {
        vm.meter?.isFocusUpgrade = false
        super.onDestroy()
    }
}
