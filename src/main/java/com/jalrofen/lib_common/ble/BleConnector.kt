/*
 * Holds one BLE link's device, GATT handle and config, and turns BaseConnector callbacks into
 * status, write, notify and MTU events for registered listeners. After connect() succeeds, it
 * subscribes to each txUuids entry. Incoming characteristic data goes to packer.unpack. Outgoing
 * sendData is framed by packer.pack and written to the default rx characteristic. Each connection
 * change is posted to a LiveData and also pushed to the status listeners. switchBleConfig tears
 * down the current link before taking the new config, and release does the same and then drops
 * every listener.
 */
package com.jalrofen.lib_common.ble

import android.Manifest
import android.bluetooth.BluetoothGatt
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.lifecycle.MutableLiveData
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.jalrofen.lib_common.ContextKeeper
import com.jalrofen.lib_common.ble.connect.BaseConnector
import com.jalrofen.lib_common.ble.connect.BleConfig
import com.jalrofen.lib_common.ble.connect.BleNotify
import com.jalrofen.lib_common.ble.connect.IConnector
import com.jalrofen.lib_common.ble.connect.OnBleMtuListener
import com.jalrofen.lib_common.ble.connect.OnBleNotifyListener
import com.jalrofen.lib_common.ble.connect.OnBleStatusListener
import com.jalrofen.lib_common.ble.connect.OnBleWriteListener
import com.jalrofen.lib_common.ble.packet.IPack
import com.jalrofen.lib_common.ble.sender.ISender
import com.jalrofen.lib_common.extensions.logd
import com.jalrofen.lib_common.extensions.loge

/**
 * 主要用来存储蓝牙对象和操作的
 */
open class BleConnector<P : IPack>(
    bleConfig: BleConfig,
    val packer: P
) : BaseConnector(), IConnector, ISender {
    
    /**
     * Set by onConnectSuccess and cleared on connect failure, disconnect and release. While it is
     * null, notify, disconnect, setMtu and sendRawData do nothing.
     */
    @Volatile
    final override var bleDevice: BleDevice? = null
        private set
    
    /**
     * Kept so releaseBle can disconnect and close the GATT; onDisConnected clears it.
     */
    @Volatile
    private var bleGatt: BluetoothGatt? = null
    
    var bleConfig: BleConfig = bleConfig
    /**
     * Written with postValue on every connect or disconnect transition, so it can be updated from
     * any thread.
     */
    private val bleStatus: MutableLiveData<BleStatus> = MutableLiveData(BleStatus.UNCONNECT)
    
    // 蓝牙状态监听
    private val bleStatusListeners = ArrayList<OnBleStatusListener>()
    
    // APP -> 蓝牙
    private val writeListeners = ArrayList<OnBleWriteListener>()
    
    // 蓝牙 -> APP
    private val notifyListeners = ArrayList<OnBleNotifyListener>()
    
    // 蓝牙协商Mtu
    private val mtuListeners = ArrayList<OnBleMtuListener>()
    
    /**
     * The characteristic that sendRawData writes to. switchBleConfig sets it to the first rxUuids
     * entry marked default, or to a BleNotify with empty UUIDs if none is marked.
     */
    var defaultRxUUid: BleNotify = BleNotify(true, "", "")
    
    var defaultTxUUid: String = ""
    
    open val printDataLog: Boolean = false
    
    /**
     * At construction bleDevice and bleGatt are still null, so releaseBle here only pushes
     * UNCONNECT to the still-empty listener list.
     */
    init {
        switchBleConfig(bleConfig)
    }
    
    /**
     * The old link is released while the old config is still in place, so status listeners get
     * UNCONNECT under the old mac before the new config takes over.
     */
    open fun switchBleConfig(bleConfig: BleConfig) {
        releaseBle()
        this.bleConfig = bleConfig
        this.defaultRxUUid = this.bleConfig.rxUuids.find {
            it.default
        } ?: BleNotify(true, "", "")
    }
    
    
    /**
     * Duplicates are ignored so each listener is called once per event. The other add methods
     * follow the same rule.
     */
    fun addBleStatusListener(onBleStatusListener: OnBleStatusListener) {
        if (!bleStatusListeners.contains(onBleStatusListener)) {
            bleStatusListeners.add(onBleStatusListener)
        }
    }
    
    fun removeBleStatusListener(onBleStatusListener: OnBleStatusListener) {
        bleStatusListeners.remove(onBleStatusListener)
    }
    
    fun addWriteListener(onBleWriteListener: OnBleWriteListener) {
        if (!writeListeners.contains(onBleWriteListener)) {
            writeListeners.add(onBleWriteListener)
        }
    }
    
    fun removeWriteListener(onBleWriteListener: OnBleWriteListener) {
        writeListeners.remove(onBleWriteListener)
    }
    
    
    fun addNotifyListener(onBleNotifyListener: OnBleNotifyListener) {
        if (!notifyListeners.contains(onBleNotifyListener)) {
            notifyListeners.add(onBleNotifyListener)
        }
    }
    
    fun removeNotifyListener(onBleNotifyListener: OnBleNotifyListener) {
        notifyListeners.remove(onBleNotifyListener)
    }
    
    fun addMtuListener(onBleMtuListener: OnBleMtuListener) {
        if (!mtuListeners.contains(onBleMtuListener)) {
            mtuListeners.add(onBleMtuListener)
        }
    }
    
    fun removeMtuListener(onBleMtuListener: OnBleMtuListener) {
        mtuListeners.remove(onBleMtuListener)
    }
    
    /**
     * byUser is true only when onDisConnected reports an active disconnect; every other caller
     * passes false.
     */
    private fun pushBleStatus(byUser: Boolean, bleStatus: BleStatus) {
        "[${bleConfig.mac}]蓝牙状态变更-> status= $bleStatus".logd()
        bleStatusListeners.forEach {
            it.onBleStatus(bleConfig.mac, byUser, bleStatus)
        }
    }
    
    /**
     * UNCONNECT is pushed before teardown. The GATT is disconnected and closed only if
     * BLUETOOTH_CONNECT is granted. Any exception is printed and swallowed, so release goes on to
     * clear listeners.
     */
    private fun releaseBle() {
        pushBleStatus(false, BleStatus.UNCONNECT)
        disconnect()
        bleDevice = null
        try {
            if (ActivityCompat.checkSelfPermission(
                    ContextKeeper.appCxt,
                    Manifest.permission.BLUETOOTH_CONNECT
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                bleGatt?.apply {
                    disconnect()
                    close()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    // BaseConnector 实例中是否指向同一个连接
    override fun isSelf(mac: String): Boolean {
        return this.bleConfig.mac == mac
    }
    
    override fun isConnect(): Boolean {
        // True if BaseConnector reports either the stored device or the configured mac as
        // connected.
        return isConnect(bleDevice) || isConnect(this.bleConfig.mac)
    }
    
    override fun connect() {
        // With a null or blank mac, connect does nothing and no status is pushed.
        if (!this.bleConfig.mac.isNullOrBlank()) {
            connect(this.bleConfig.mac)
        }
    }
    
    override fun notify(uuidService: String, uuidNotify: String) {
        bleDevice?.apply {
            notify(this, uuidService, uuidNotify)
        }
    }
    
    override fun disconnect() {
        bleDevice?.apply {
            disconnect(this)
        }
    }
    
    override fun setMtu(mtu: Int) {
        bleDevice?.apply {
            setMtu(this, mtu)
        }
    }
    
    override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
        writeListeners.forEach {
            it.onWriteStats(this.bleConfig.mac, true)
        }
    }
    
    override fun onWriteFailure(exception: BleException?) {
        "[${bleConfig.mac}]指令写入失败->error=${exception?.description}".loge()
        writeListeners.forEach {
            it.onWriteStats(this.bleConfig.mac, false)
        }
    }
    
    override fun onStartConnect() {
        bleStatus.postValue(BleStatus.CONNECTTING)
        pushBleStatus(false, BleStatus.CONNECTTING)
    }
    
    /**
     * The device is stored before subscribing, because notify() does nothing while bleDevice is
     * null. Only after every txUuids entry is subscribed is CONNECTED posted.
     */
    override fun onConnectSuccess(bleDevice: BleDevice?, gatt: BluetoothGatt?, status: Int) {
        this.bleDevice = bleDevice
        this.bleGatt = gatt
        this.bleConfig.txUuids.forEach {
            notify(it.serviceUuid, it.uuid)
        }
        bleStatus.postValue(BleStatus.CONNECTED)
        pushBleStatus(false, BleStatus.CONNECTED)
    }
    
    override fun onConnectFail(bleDevice: BleDevice?, exception: BleException?) {
        this.bleDevice = null
        bleStatus.postValue(BleStatus.CONNECT_FAIL)
        pushBleStatus(false, BleStatus.CONNECT_FAIL)
    }
    
    override fun onDisConnected(
        isActiveDisConnected: Boolean,
        device: BleDevice?,
        gatt: BluetoothGatt?,
        status: Int
    ) {
        // The GATT handle passed in is closed only if BLUETOOTH_CONNECT is granted, but both
        // references are cleared either way.
        gatt?.apply {
            if (ActivityCompat.checkSelfPermission(
                    ContextKeeper.appCxt,
                    Manifest.permission.BLUETOOTH_CONNECT
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                close()
            }
        }
        this.bleDevice = null
        this.bleGatt = null
        bleStatus.postValue(BleStatus.DISCONNECT)
        pushBleStatus(isActiveDisConnected, BleStatus.DISCONNECT)
    }
    
    override fun onNotifySuccess(mac: String, uuidService: String, uuidNotify: String) {
        "[${bleConfig.mac}]服务发现成功-> uuidService=$uuidService uuidNotify=$uuidNotify".logd()
        notifyListeners.forEach {
            it.onNotify(mac, true, uuidService, uuidNotify)
        }
    }
    
    override fun onNotifyFailure(mac: String, uuidService: String, uuidNotify: String, exception: BleException?) {
        "[${bleConfig.mac}]服务发现失败> uuidService=$uuidService uuidNotify=$uuidNotify error=${exception?.description}".loge()
        notifyListeners.forEach {
            it.onNotify(mac, false, uuidService, uuidNotify)
        }
    }
    
    override fun onCharacteristicChanged(
        mac: String,
        uuidService: String,
        uuidNotify: String,
        data: ByteArray?
    ) {
        // Null payloads are dropped before logging or unpacking.
        data ?: return
        if (printDataLog) {
            // 以十六进制打印收到的数据
            val builder = StringBuilder(data.size / 2)
            for (b in data) {
                builder.append("%02X".format(b))
            }
            "[${bleConfig.mac}] 接收指令${builder}".logd()
        }
        packer.unpack(data)
    }
    
    ////////////////////////////////
    // ISender
    ///////////////////////////////
    override fun sendRawData(data: ByteArray) {
        // If no device is connected, the data is dropped without logging or error.
        bleDevice?.let { device ->
            if (printDataLog) {
                // 以十六进制打印下发的数据
                val builder = StringBuilder(data.size / 2)
                for (b in data) {
                    builder.append("%02X".format(b))
                }
                "[${bleConfig.mac}] 下发指令${builder}".logd()
            }
            sendRawData(device, defaultRxUUid.serviceUuid, defaultRxUUid.uuid, data)
        }
    }
    
    override fun sendData(cmd: Byte, data: ByteArray?) {
        // The packer builds the frame from cmd and data, and the result is written through the
        // same path as sendRawData.
        sendRawData(packer.pack(cmd, data))
    }
    
    
    override fun onMtuChange(success: Boolean, mtu: Int) {
        mtuListeners.forEach {
            it.onMtuChange(this.bleConfig.mac, success, mtu)
        }
    }
    
    /**
     * Afterwards no listeners remain, so they must be added again before this instance is reused.
     */
    override fun release() {
        releaseBle()
        writeListeners.clear()
        notifyListeners.clear()
        bleStatusListeners.clear()
        mtuListeners.clear()
    }
}
