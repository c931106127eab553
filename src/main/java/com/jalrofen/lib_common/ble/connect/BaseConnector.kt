/*
 * Wraps the FastBle BleManager singleton so that a subclass can drive one BLE link through
 * protected calls and react through protected hooks. Four adapter objects are built once per
 * connector and reused on every call. They forward each library callback to the matching open
 * hook, and every hook does nothing unless a subclass overrides it. Connection, write and MTU
 * results therefore come back through the hooks, not as return values. A successful MTU change
 * also resets the split write size on the shared singleton, which every device using BleManager
 * sees.
 */
package com.jalrofen.lib_common.ble.connect

import android.bluetooth.BluetoothGatt
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleGattCallback
import com.clj.fastble.callback.BleMtuChangedCallback
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException

abstract class BaseConnector {

    /**
     * One instance serves every connect() made by this connector, so a connect result reaches the
     * hooks only with the BleDevice that the library passes back.
     */
    private val bleGattCallback = object : BleGattCallback() {
        override fun onStartConnect() {
            this@BaseConnector.onStartConnect()
        }

        override fun onConnectFail(bleDevice: BleDevice?, exception: BleException?) {
            this@BaseConnector.onConnectFail(bleDevice, exception)
        }

        override fun onConnectSuccess(
            bleDevice: BleDevice?,
            gatt: BluetoothGatt?,
            status: Int
        ) {
            this@BaseConnector.onConnectSuccess(bleDevice, gatt, status)
        }

        override fun onDisConnected(
            isActiveDisConnected: Boolean,
            device: BleDevice?,
            gatt: BluetoothGatt?,
            status: Int
        ) {
            this@BaseConnector.onDisConnected(isActiveDisConnected, device, gatt, status)
        }
    }

    /**
     * Shared by all writes from this connector, so a write hook cannot tell which send it answers
     * except by the bytes in justWrite.
     */
    private val bleWriteCallback = object : BleWriteCallback() {
        override fun onWriteSuccess(
            current: Int,
            total: Int,
            justWrite: ByteArray?
        ) {
            this@BaseConnector.onWriteSuccess(current, total, justWrite)
        }

        override fun onWriteFailure(exception: BleException?) {
            this@BaseConnector.onWriteFailure(exception)
        }
    }

    /**
     * The library's notify callback carries no device or characteristic, so
     * DefaultBleNotifyCallback adds mac and UUIDs before calling this shared listener.
     */
    private val bleNotifyListener = object : BleNotifyListener {
        override fun onNotifySuccess(mac: String, uuidService: String, uuidNotify: String) {
            this@BaseConnector.onNotifySuccess(mac, uuidService, uuidNotify)
        }

        override fun onNotifyFailure(
            mac: String,
            uuidService: String,
            uuidNotify: String,
            exception: BleException?
        ) {
            this@BaseConnector.onNotifyFailure(mac, uuidService, uuidNotify, exception)
        }

        override fun onCharacteristicChanged(
            mac: String,
            uuidService: String,
            uuidNotify: String,
            data: ByteArray?
        ) {
            this@BaseConnector.onCharacteristicChanged(mac, uuidService, uuidNotify, data)
        }
    }

    private val bleMtuChangedCallback = object : BleMtuChangedCallback() {
        override fun onSetMTUFailure(exception: BleException) {
            // No MTU is known on failure, so the hook gets success false with mtu 0.
            this@BaseConnector.onMtuChange(false, 0)
        }

        override fun onMtuChanged(mtu: Int) {
            // The split size is set before the hook runs, so an override already sees the new
            // value in BleManager.
            BleManager.getInstance().setSplitWriteNum(mtu)
            this@BaseConnector.onMtuChange(true, mtu)
        }
    }

    protected open fun isConnect(mac: String) = BleManager.getInstance().isConnected(mac)

    protected open fun isConnect(device: BleDevice?) = BleManager.getInstance().isConnected(device)

    /**
     * The outcome arrives later through bleGattCallback, so a null or non-null return here is not
     * the result of the connection.
     */
    protected open fun connect(mac: String): BluetoothGatt? = BleManager.getInstance().connect(mac, bleGattCallback)

    /**
     * Each subscription gets its own callback holding its mac and UUIDs, so several
     * characteristics can share one listener.
     */
    protected open fun notify(bleDevice: BleDevice, uuidService: String, uuidNotify: String) {
        BleManager.getInstance().notify(
            bleDevice,
            uuidService,
            uuidNotify,
            DefaultBleNotifyCallback(bleDevice.mac, uuidService, uuidNotify, bleNotifyListener)
        )
    }

    protected open fun disconnect(bleDevice: BleDevice) {
        BleManager.getInstance().disconnect(bleDevice)
    }

    protected open fun setMtu(bleDevice: BleDevice, mtu: Int) {
        BleManager.getInstance().setMtu(bleDevice, mtu, bleMtuChangedCallback)
    }

    protected open fun sendRawData(bleDevice: BleDevice, serviceUuid: String, uuid: String, data: ByteArray) {
        // The false argument turns off the library's packet splitting, so data goes out as a
        // single write.
        BleManager.getInstance().write(bleDevice, serviceUuid, uuid, data, false, bleWriteCallback)
    }

    /**
     * Each hook below is a no-op by default, so a subclass overrides only the events it needs.
     */
    protected open fun onStartConnect() {}
    protected open fun onConnectFail(bleDevice: BleDevice?, exception: BleException?) {}
    protected open fun onConnectSuccess(bleDevice: BleDevice?, gatt: BluetoothGatt?, status: Int) {}
    protected open fun onNotifySuccess(mac: String, uuidService: String, uuidNotify: String) {}
    protected open fun onNotifyFailure(mac: String, uuidService: String, uuidNotify: String, exception: BleException?) {}
    protected open fun onCharacteristicChanged(mac: String, uuidService: String, uuidNotify: String, data: ByteArray?) {}
    protected open fun onDisConnected(isActiveDisConnected: Boolean, device: BleDevice?, gatt: BluetoothGatt?, status: Int) {}
    protected open fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {}
    protected open fun onWriteFailure(exception: BleException?) {}
    protected open fun onMtuChange(success: Boolean, mtu: Int) {}
}
