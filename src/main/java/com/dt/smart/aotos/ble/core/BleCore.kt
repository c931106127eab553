/*
 * Wraps the FastBle BleManager singleton for the whole process. init must run once with the
 * Application before any scan or state query. Enable checks either report that Bluetooth is on or
 * launch the system enable prompt. One meter connector is cached: it is reused for the same MAC
 * and released when a different MAC is requested.
 */
package com.dt.smart.aotos.ble.core

import android.Manifest
import android.app.Activity
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.data.BleScanState
import com.clj.fastble.scan.BleScanRuleConfig
import com.jalrofen.lib_common.ble.BleConnector
import com.jalrofen.lib_common.ble.connect.BleConfig
import com.jalrofen.lib_common.lifecycler.AppManager
import com.dt.smart.aotos.ble.CommonMeterConnector
import java.util.concurrent.ConcurrentHashMap

object BleCore {

    fun init(app: Application) {
        BleManager.getInstance().apply {
            enableLog(true)
            init(app)
        }
    }

    val bleManager: BleManager by lazy { BleManager.getInstance() }

    fun isBleEnable(): Boolean = bleManager.isBlueEnable

    /**
     * The enable prompt's result comes back to the activity under this request code.
     */
    const val REQUEST_BLE_ENABLE: Int = 100

    /**
     * Returns true only when Bluetooth is already on; otherwise it opens the enable prompt and
     * returns false, so the outcome must be read from the activity result.
     */
    fun checkBluetooth(activity: Activity): Boolean {
        if (!BleManager.getInstance().isBlueEnable) {
            val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            activity.startActivityForResult(intent,
                REQUEST_BLE_ENABLE)
            return false
        }
        return true
    }

    /**
     * Uses AppManager's current activity and returns false whenever Bluetooth is off. No prompt is
     * shown when no activity is current, or on Android 12 and later without BLUETOOTH_CONNECT.
     */
    fun enableBle(): Boolean {
        if (!BleManager.getInstance().isBlueEnable) {
            val activity = AppManager.getCurActivity()
            if (activity != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (ActivityCompat.checkSelfPermission(activity,
                            Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED
                    ) {
                        return false
                    }
                }
                val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                activity.startActivityForResult(intent, REQUEST_BLE_ENABLE)
            }
            return false
        }
        return true
    }

    fun getScanState(): BleScanState = bleManager.scanSate

    private val meterMap = ConcurrentHashMap<String, BleConnector<*>>()

    /**
     * 通用型仪器连接器
     */
    fun switchCommonMeter(bleConfig: BleConfig): CommonMeterConnector {
        val connector = meterMap["common"]
        if (connector != null) {
            // A matching MAC reuses the cached connector; otherwise the old one is released first,
            // so only one stays under this key.
            if (connector.isSelf(bleConfig.mac))
                return connector as CommonMeterConnector
            else
                connector.release()
        }
        return CommonMeterConnector(bleConfig).apply {
            meterMap["common"] = this
        }
    }

    fun getCommonMeter(): CommonMeterConnector? {
        return meterMap["common"] as? CommonMeterConnector
    }

    fun startScan(config: BleScanRuleConfig.Builder.() -> Unit = {},
        callback: BleScanCallback
    ) {
        // The rule comes from a fresh builder on each call, so earlier scan settings don't carry
        // over.
        bleManager.initScanRule(BleScanRuleConfig.Builder().apply(config).build())
        bleManager.scan(callback)
    }

    fun cancelScan() {
        if (bleManager.scanSate == BleScanState.STATE_SCANNING) {
            bleManager.cancelScan()
        }
    }

    fun release() {
        // After this, the next switchCommonMeter call builds a new connector.
        meterMap.values.forEach {
            it.release()
        }
        meterMap.clear()
    }
}
