/*
 * Lets the user choose the near-unlock distance on a tick seek bar and sends the value to the
 * meter. When the drag ends, the value is sent through the view model, but only if a meter is
 * connected. When the view model then emits a CompleteEvent, the bar's progress is saved to
 * cacheDistance, which also sets the bar's start position. On start, the page also checks for a
 * Bluetooth adapter and asks for BLUETOOTH_CONNECT on Android 12 and later. If the car's Bluetooth
 * address is not among the bonded devices, a dialog offers to open the system Bluetooth settings.
 */
package com.dt.smart.aotos.ui.device.near

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import com.jalrofen.lib_common.util.ToastUtil
import com.dt.smart.aotos.R
import com.dt.smart.aotos.const_.Global
import com.dt.smart.aotos.databinding.ActivityNearUnlockBinding
import com.dt.smart.aotos.ext.resString
import com.dt.smart.aotos.permission.PermissionManager
import com.dt.smart.aotos.ui.base.BaseActivity
import com.dt.smart.aotos.widget.dialog.ConfirmDialog
import com.jalrofen.lib_common.base.ActionEvent
import com.warkiz.tickseekbar.OnSeekChangeListener
import com.warkiz.tickseekbar.SeekParams
import com.warkiz.tickseekbar.TickSeekBar
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Describe:近场设置页面
 */
class NearUnlockAct : BaseActivity<ActivityNearUnlockBinding>(R.layout.activity_near_unlock) {

    private val vm by viewModel<NearUnlockVM>()

    override var baseTitle = resString(R.string.distance_setting)

    /**
     * Built lazily, so it exists only once the bond check fails; its right button opens the system
     * Bluetooth settings page.
     */
    private val pairDialog by lazy {
        ConfirmDialog(
            resString(R.string.go_pair),
            resString(R.string.pairtSuccess)
        ).apply {
            setRightBtn {
                startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
            }
        }
    }

    private var currentSetType = 0
    private var isPair = false

    override fun initViews() {
        super.initViews()
        vm.event.observe(this) {
            // Only the CompleteEvent, which the view model sends after a successful lock-RSSI
            // result, saves the bar position, so a failed send leaves the stored distance
            // unchanged.
            if (it is ActionEvent.CompleteEvent) {
                val valueProgress = mBinding.seekBar.progress
                vm.cacheDistance = valueProgress
            }
        }

        // Restores the last saved distance, or 50 when none is stored yet.
        mBinding.seekBar.setProgress(vm.cacheDistance.toFloat())

        initBluetooth()

    }

    override fun setListener() {
        super.setListener()

        mBinding.seekBar.setOnSeekChangeListener(object : OnSeekChangeListener {
            // Sends once, when the finger lifts, instead of on every step reported to onSeeking.
            override fun onStopTrackingTouch(seekBar: TickSeekBar) {
                setUnlockDistance(seekBar.progress)
            }

            override fun onStartTrackingTouch(seekBar: TickSeekBar) {

            }

            override fun onSeeking(seekParams: SeekParams) {

            }
        })
    }

    private fun setUnlockDistance(distance: Int) {
        // With no connection, nothing is sent and the bar keeps the new position even though the
        // value is not saved.
        if (!vm.isConnect()) {
            ToastUtil.show(R.string.error_24)
            return
        }

        vm.sendUnlockDistance(distance)
    }

    private fun initBluetooth() {
        val bluetoothManager: BluetoothManager =
            getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        val bluetoothAdapter = bluetoothManager.adapter

        // 检查是否支持蓝牙
        if (null == bluetoothAdapter) {
            ToastUtil.show(R.string.noBluePermission)
            finish()
            return
        } else {
            // From Android 12 (S), reading bonded devices needs BLUETOOTH_CONNECT at runtime; if
            // it is denied, the bond check is skipped and no dialog appears.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PermissionManager.requestPermission(
                    this,
                    resString(R.string.explain_permission_ble_state),
                    Manifest.permission.BLUETOOTH_CONNECT
                ) { allGranted, grantedList, deniedList ->
                    if (!allGranted) {
                        return@requestPermission
                    }

                    isBound(bluetoothAdapter)
                }
            } else {
                isBound(bluetoothAdapter)
            }
        }
    }

    private fun isBound(bluetoothAdapter: BluetoothAdapter) {
        val pairedDevices = bluetoothAdapter.bondedDevices

        // The car's bluetooth field is compared with each device's MAC address; with no car, the
        // empty string matches nothing, so the dialog is shown.
        val bluetoothName = Global.getCar()?.bluetooth ?: ""
        val connectName = vm.meterConnector?.bleDevice?.name

        var isBound = false

        for (device in pairedDevices) {
            if (device.address == bluetoothName) {
                isBound = true
                break
            }
        }

        //不在蓝牙配对列表里，弹出提示
        isPair = isBound
        if (!isPair) {
            // For example, with a connected device the message is the pairtSuccess text, then the
            // blueName label, then " : " and the device name.
            pairDialog.setMessage(
                if (connectName.isNullOrEmpty()) {
                    resString(R.string.pairtSuccess)
                } else {
                    "${resString(R.string.pairtSuccess)}${resString(R.string.blueName)} : $connectName"
                }
            )
            pairDialog.show(supportFragmentManager, "pair_dialog")
        }
    }


}
