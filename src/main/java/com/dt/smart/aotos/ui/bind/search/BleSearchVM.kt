/*
 * Runs repeated five-second Bluetooth scans, matches each advertised device name against the bike
 * model list fetched at construction, and publishes every newly matched device once through
 * deviceList. A loop inside a callbackFlow starts a scan round whenever none is running, forwards
 * each found device, then waits on scanRoundDone until the round ends. Devices already keyed by
 * MAC in scanDeviceMap are dropped, and the rest go through findDevice. Cancelling the job closes
 * the flow, and awaitClose then cancels the hardware scan.
 */
package com.dt.smart.aotos.ui.bind.search

import androidx.lifecycle.MutableLiveData
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.data.BleDevice
import com.jalrofen.lib_common.extensions.logd
import com.dt.smart.aotos.ble.core.BleCore
import com.dt.smart.aotos.net.api.ApiProxy
import com.dt.smart.aotos.net.entity.BikeModelResult
import com.dt.smart.aotos.ui.BleSearchDevice
import com.dt.smart.aotos.ui.base.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.isActive
import java.util.concurrent.ConcurrentHashMap

class BleSearchVM(private val apiProxy: ApiProxy) : BaseViewModel() {
    val deviceList = MutableLiveData<List<BleSearchDevice>>()

    private var scanJob: Job? = null

    /**
     * Filled once by the init request; until it returns it is empty, so findDevice matches
     * nothing.
     */
    private val bikeModelList = mutableListOf<BikeModelResult>()
    private val scanDeviceList = mutableListOf<BleSearchDevice>()
    /**
     * Only matched devices are stored, so a device rejected while the model list was empty is
     * tried again on a later round.
     */
    internal val scanDeviceMap: ConcurrentHashMap<String, BleSearchDevice> = ConcurrentHashMap()//扫描到的设备列表

    init {
        getBikeModelList()
    }

    private fun getBikeModelList() {
        requestNet(
            call = {
                val response = apiProxy.app.getBikeModelList()
                flow {
                    emit(response)
                }
            },
            result = {
                bikeModelList.addAll(it?.data?.filterNotNull() ?: emptyList())
            }
        )
    }
    /**
     * Set by the loop when a round starts and cleared by onScanFinished, so a new round starts
     * only after the previous one has finished.
     */
    @Volatile
    internal var scaning = false
    /**
     * Conflated, so a finish signal sent before receive is kept and trySend never waits.
     */
    private val scanRoundDone = Channel<Unit>(Channel.CONFLATED)

    fun startScan() {
        // Cancels any earlier job so two scan loops never run at once.
        stopScan()
        scanJob = requestNet(
            call = {
                callbackFlow {
                    launch { while (isActive) {
                        if (!scaning) {
                            scaning = true
                            BleCore.startScan({ setScanTimeOut(5000) }, //扫描5秒
                                object : BleScanCallback() {
                                    override fun onScanStarted(success: Boolean) {}

                                    override fun onScanning(bleDevice: BleDevice) {
                                        trySend(bleDevice)
                                    }

                                    override fun onScanFinished(scanResultList: MutableList<BleDevice>?) {
                                        scaning = false
                                        scanRoundDone.trySend(Unit)
                                    }
                                }
                            )
                        }
                        // Suspends here between rounds; cancellation of the job also ends this
                        // wait.
                        scanRoundDone.receive()
                    } }
                    // Keeps the flow open until the collector is cancelled, then stops the
                    // hardware scan.
                    awaitClose {
                        BleCore.cancelScan()
                        logd("停止扫描设备")
                    }
                }.filter {

                    !scanDeviceMap.containsKey(it.mac)

                }.mapNotNull {

                    findDevice(it)

                }

            },
            result = {
                if (it != null && !scanDeviceMap.containsKey(it.mac)) {
                    // The map is checked again here because the filter runs before this insert;
                    // posting a copy gives observers a fixed snapshot.
                    scanDeviceMap[it.mac] = it
                    scanDeviceList.add(it)
                    deviceList.postValue(scanDeviceList.toList())
                }
            }
        )
    }

    internal fun findDevice(bleDevice: BleDevice): BleSearchDevice? {
        val name = bleDevice.name
        if (name.isNullOrEmpty()) return null

        if (scanDeviceMap.containsKey(bleDevice.mac)) return null

        // Names are matched by substring, not by prefix.
        return if (name.contains("LQ-") || name.contains("Hi-") || name.contains("megawheels-")) {
            if (name.contains("Hi-")) {
                // Any model whose hm appears in the name maps to the fixed code "A5" with type
                // "1", and the model with that code supplies the name.
                val pair = bikeModelList.firstOrNull { !it.hm.isNullOrEmpty() && name.contains(it.hm) }?.let {  Pair("A5", "1") }
                if (pair == null) return null
                bikeModelList.firstOrNull { it.code == pair.first }?.let {
                    BleSearchDevice(it.code, pair.second, it.modelName, bleDevice.mac, null)
                }

            } else {
                // For "megawheels-B23", the parts are ["megawheels","B23"], so the model code is
                // "B2" and the model type is "3".
                val strings = name.split("-")
                if (strings.size < 2) return null
                val typeStr = strings.get(1)
                // needs two characters of model code plus one of model type
                if (typeStr.length < 3) return null
                val modelCode = typeStr.substring(0, 2)
                val modelType = typeStr.substring(2, 3)
                val model = bikeModelList.firstOrNull { it.code == modelCode }
                if (model == null) {
                    null
                } else {
                    BleSearchDevice(model.code, modelType, model.modelName, bleDevice.mac, null)
                }
            }
        } else {
            null
        }
    }

    private fun stopScan() {
        // Cancelling the job runs the awaitClose block.
        if (scanJob?.isActive == true) scanJob?.cancel()
        scanJob = null
    }

    override fun onCleared() {
       stopScan()
        // Stops the hardware scan directly as well as through awaitClose.
        BleCore.cancelScan()
        super.onCleared()
    }
}
