/*
 * Confirms a firmware upgrade. Each UpgradeStagy in the list shows its new version on the meter,
 * controller or battery row, and other device types are ignored. Confirm passes the same list to
 * onConfirm, then dismisses.
 */
package com.dt.smart.aotos.widget.dialog

import android.view.View
import com.jalrofen.lib_common.extensions.clickWithTrigger
import com.jalrofen.lib_common.widget.dialog.BaseDialogFragment
import com.dt.smart.aotos.R
import com.dt.smart.aotos.ble.DeviceType
import com.dt.smart.aotos.databinding.DialogFirmwareUpgradeBinding
import com.dt.smart.aotos.ext.resString
import com.dt.smart.aotos.ui.UpgradeStagy

/**
 * Description: 固件升级弹窗
 */
class FirmwareUpgradeDialog(
    private val isL: Boolean,
    private val upgradeStagyList: List<UpgradeStagy>,
) : BaseDialogFragment<DialogFirmwareUpgradeBinding>() {
    /**
     * Must be assigned before confirm is tapped; if it is null, confirm only dismisses the dialog.
     */
    var onConfirm: ((List<UpgradeStagy>) -> Unit)? = null
    override fun getLayoutId() = R.layout.dialog_firmware_upgrade
    override fun setUpView(view: View) {

        mBinding.run {
            cancel.clickWithTrigger {
                dismiss()
            }

            confirmUpdate.clickWithTrigger {
                onConfirm?.invoke(upgradeStagyList)
                dismiss()
            }
        }

        // If two entries share a device type, the later entry's version overwrites the earlier
        // text on the same row.
        upgradeStagyList.forEach {
            when (it.deviceType) {
                DeviceType.METER -> {

                    mBinding.softVersionTv.visibility = View.VISIBLE
                    // isL chooses which label string the meter row uses, and the version follows
                    // after a single space.
                    mBinding.softVersionTv.text =
                        resString(if (isL) R.string.blue_firmware_version else R.string.instrument_firmware_version) + " " + it.newVersion

                }

                DeviceType.CONTROLLER -> {

                    mBinding.controlVersionTv.visibility = View.VISIBLE
                    mBinding.controlVersionTv.text =
                        resString(R.string.control_firmware_version) + " " + it.newVersion

                }

                DeviceType.BATTERY -> {
                    mBinding.batteryVersionTv.visibility = View.VISIBLE
                    mBinding.batteryVersionTv.text =
                        resString(R.string.battery_firmware_version) + " " + it.newVersion

                }

                else -> {}

            }
        }


    }
}
