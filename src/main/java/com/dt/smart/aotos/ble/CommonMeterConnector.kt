/*
 * Connects a meter protocol processor to any number of app listeners and drives the Bluetooth
 * link. Decoded events arrive at processListener, which logs some of them and caches firmware
 * version, parameter groups and control answers 18 and 19 in meterParams. It sends
 * acknowledgements through sender for error reports and history sync, then forwards each event to
 * every registered listener in the order they were added. connect() needs two calls after each
 * config: the first only asks to enable Bluetooth, and later calls connect if it is on.
 */
package com.dt.smart.aotos.ble

import android.bluetooth.BluetoothGatt
import com.clj.fastble.data.BleDevice
import com.jalrofen.lib_common.ble.BleConnector
import com.jalrofen.lib_common.ble.connect.BleConfig
import com.dt.smart.aotos.ble.core.BleCore
import com.dt.smart.aotos.ble.packet.CommonPacker
import com.dt.smart.aotos.ble.process.CommonMeterProcessor
import com.dt.smart.aotos.ble.sender.CommonMeterSender

class CommonMeterConnector(var config: BleConfig) :
    BleConnector<CommonPacker<CommonMeterProcessor>>(config, CommonPacker(CommonMeterProcessor())) {

    /**
     * Merged state kept across packets: a key from an earlier group stays until a later group or
     * control answer overwrites it.
     */
    val meterParams = MeterParams()

    /**
     * The only listener the processor holds. It reads listenerList and sender when a callback
     * runs, not when it is built, so declaring it above them does no harm.
     */
    private val processListener = object : CommonMeterProcessor.DefaultProcessListener() {

        override fun onAuthResult(isSuccess: Boolean, sort: Int, authRandom: ByteArray?) {
            BleLogger.bleLog("鉴权结果=$isSuccess 鉴权序号=$sort random=$authRandom")
            listenerList.forEach {
                it.onAuthResult(isSuccess, sort, authRandom)
            }
        }

        override fun onProtocolVersion(version: Int) {
            BleLogger.bleLog("协议版本 = $version")
            listenerList.forEach {
                it.onProtocolVersion(version)
            }
        }

        override fun onFirmwareVersion(firmwareVersion: FirmwareVersion) {
            BleLogger.bleLog("固件版本=$firmwareVersion")
            meterParams.put(PARAMS.FIRMWARE_VERSION, firmwareVersion)
            listenerList.forEach {
                it.onFirmwareVersion(firmwareVersion)
            }
        }

        override fun onTimingResult(isSuccess: Boolean) {
            BleLogger.bleLog("授时结果=$isSuccess")
            listenerList.forEach {
                it.onTimingResult(isSuccess)
            }
        }

        override fun onChargeReport(isCharging: Boolean) {
            BleLogger.bleLog("充电状态上报=$isCharging")
            listenerList.forEach {
                it.onChargeReport(isCharging)
            }
        }

        override fun onErrorReport(error: String) {
            BleLogger.bleLog("故障上报=$error")
            // The acknowledgement goes out before any listener runs, so a listener that throws
            // cannot hold it back.
            sender.sendErrorReportReceive()
            listenerList.forEach {
                it.onErrorReport(error)
            }
        }

        override fun onUpgradeReset(allow: Boolean) {
            listenerList.forEach {
                it.onUpgradeReset(allow)
            }
        }

        override fun onUpgradeRequestResult(deviceType: Int, allow: Boolean) {
            listenerList.forEach {
                it.onUpgradeRequestResult(deviceType, allow)
            }
        }

        override fun onUpgradeSendPackResult(deviceType: Int, allow: Boolean) {
            listenerList.forEach {
                it.onUpgradeSendPackResult(deviceType, allow)
            }
        }

        override fun onUpgradePackReceiveDone(deviceType: Int, hasError: Boolean) {
            listenerList.forEach {
                it.onUpgradePackReceiveDone(deviceType, hasError)
            }
        }

        override fun onControlItem(controlItem: ControlItem) {
            // TCS (18) and the automatic headlight (19) come in no parameter group, only in the
            // answer to a control, whose value the processor puts in the type field.
            when (controlItem.item) {
                18 -> meterParams.put(PARAMS.TCS_MODE, controlItem.type)
                19 -> meterParams.put(PARAMS.AUTO_LIGHT_MODE, controlItem.type)
            }
            listenerList.forEach {
                it.onControlItem(controlItem)
            }
        }

        override fun onSelfCheckResult(selfCheckResult: SelfCheckResult) {
            listenerList.forEach {
                it.onSelfCheckResult(selfCheckResult)
            }
        }

        override fun onParamsGroup(paramsGroup: HashMap<PARAMS, Any>) {
            // Merging first means onMeterParams sees the whole accumulated map. After an earlier
            // group with key B, a group with key A gives onMeterParams both A and B, while
            // onParamsGroup then gets only A.
            meterParams.putAll(paramsGroup)
            listenerList.forEach {
                it.onMeterParams(meterParams)
            }
            listenerList.forEach {
                it.onParamsGroup(paramsGroup)
            }
        }

        override fun onSyncHistory() {
            sender.sendRequestSyncHistoryReceive()
            listenerList.forEach {
                it.onSyncHistory()
            }
        }

        override fun onHistoryDataReport(historyRideData: List<HistoryTrip>) {
            // Each history report is acknowledged on arrival, before listeners see the trips.
            sender.sendSyncHistoryReportReceive()
            listenerList.forEach {
                it.onHistoryDataReport(historyRideData)
            }
        }

        override fun onLockRssiResult(isSuccess: Boolean) {
            listenerList.forEach {
                it.onLockRssiResult(isSuccess)
            }
        }
    }

    /**
     * Filled only through addProcessListener, which skips duplicates. Callbacks walk this live
     * list, so a listener must not add or remove listeners from inside a callback.
     */
    private val listenerList = mutableListOf<CommonMeterProcessor.DefaultProcessListener>()

    val sender = CommonMeterSender(this)

    /**
     * While false, the next connect() only asks for Bluetooth to be enabled and does not connect.
     */
    private var hasRequest = false

    override val printDataLog: Boolean = false

    init {
        // This init block must stay below listenerList and sender, because Kotlin runs
        // initialisers in text order and callbacks may use both once the processor holds the
        // listener.
        @Suppress("LeakingThis")
        packer.processor.processListener = processListener
    }

    override fun switchBleConfig(bleConfig: BleConfig) {
        // Resetting the flag makes the first connect() for the new config ask for Bluetooth again.
        // The packer gets the new MAC only after the base class has switched.
        hasRequest = false
        super.switchBleConfig(bleConfig)
        packer.setMac(bleConfig.mac)
    }

    fun setCheckRandom(authRandom: ByteArray?) {
        packer.checkRandom(authRandom)
    }

    fun setVersion(version: Int) {
        // The sender and the packer each keep their own version, so both are set together.
        sender.VERSION = version
        packer.VERSION = version
    }

    fun addProcessListener(listener: CommonMeterProcessor.DefaultProcessListener) {
        if (!listenerList.contains(listener)) {
            listenerList.add(listener)
        }
    }

    fun removeProcessListener(listener: CommonMeterProcessor.DefaultProcessListener) {
        listenerList.remove(listener)
    }

    /**
     * Example after a config switch: the first call enables Bluetooth and returns. The second call
     * connects only if Bluetooth is on, and otherwise does nothing and does not retry. Exceptions
     * are printed and swallowed.
     */
    override fun connect() {
        try {
            // The first call only asks for Bluetooth to be enabled
            if (!hasRequest) {
                BleCore.enableBle()
                hasRequest = true
                return
            }
            if (BleCore.isBleEnable()) {
                super.connect()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * While true, sendData drops every command 55 and passes all other commands through unchanged.
     */
    var isFocusUpgrade = false

    override fun sendData(cmd: Byte, data: ByteArray?) {
        if (isFocusUpgrade && cmd == 55.toByte()) {
            return
        }
        super.sendData(cmd, data)
    }

    override fun onConnectSuccess(bleDevice: BleDevice?, gatt: BluetoothGatt?, status: Int) {
        super.onConnectSuccess(bleDevice, gatt, status)
    }

    override fun release() {
        super.release()
        // The processor keeps processListener, but with the list cleared its events reach no app
        // listener.
        packer.packListener = null
        listenerList.clear()
    }
}
