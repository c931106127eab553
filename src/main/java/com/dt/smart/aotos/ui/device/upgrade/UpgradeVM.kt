/*
 * Checks a server for newer firmware and then upgrades the meter, controller and battery over BLE
 * one device at a time, publishing versions, progress and connection state through LiveData.
 * checkVersion compares the server reply with the versions read from the meter and hands a list of
 * UpgradeStagy to the UI. updateStagy turns that list into UpgradeRequests and starts a flow that
 * downloads each file, splits it into 96-byte packs and runs upgradeImpl. upgradeImpl loops over
 * the volatile upgradeStatus and sends reset, request, data and done commands, while the processor
 * callbacks move the status forward as the device replies. The loop and the callbacks share
 * sendCount and position; upgradeDone and onCleared set the status back to Init, clear upgrading
 * and cancel the job.
 */
package com.dt.smart.aotos.ui.device.upgrade

import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jalrofen.lib_common.ble.BleStatus
import com.jalrofen.lib_common.ble.connect.OnBleStatusListener
import com.jalrofen.lib_common.ble.connect.OnBleWriteListener
import com.jalrofen.lib_common.extensions.loge
import com.jalrofen.lib_common.extensions.logd
import com.jalrofen.lib_common.extensions.requestFlow
import com.jalrofen.lib_common.net.entity.NetworkResponse
import com.jalrofen.lib_common.net.exception.ApiException
import com.jalrofen.lib_common.storage.AppStorageManager
import com.jalrofen.lib_common.util.FileIoUtil
import com.dt.smart.aotos.R
import com.dt.smart.aotos.ble.CommonMeterConnector
import com.dt.smart.aotos.ble.DeviceType
import com.dt.smart.aotos.ble.FirmwareVersion
import com.dt.smart.aotos.ble.core.BleCore
import com.dt.smart.aotos.ble.process.CommonMeterProcessor
import com.dt.smart.aotos.const_.Global
import com.dt.smart.aotos.ext.resString
import com.dt.smart.aotos.net.api.ApiProxy
import com.dt.smart.aotos.net.entity.BikeVersionResult
import com.dt.smart.aotos.net.entity.CarDevice
import com.dt.smart.aotos.ui.UpgradeRequest
import com.dt.smart.aotos.ui.UpgradeStagy
import com.dt.smart.aotos.ui.UpgradeStatus
import com.dt.smart.aotos.ui.base.BaseViewModel
import com.dt.smart.aotos.utils.CrcUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.toList

/**
 * apiProxy is used only for the new-version query in checkVersion.
 */
class UpgradeVM constructor(private val apiProxy: ApiProxy) : BaseViewModel() {

    private val TAG = "upgrade"
    /**
     * Read once from BleCore when the view model is built. Listeners, commands and firmware reads
     * all go through it; when it is null, every send is skipped and the connection reads as false.
     */
    var meter: CommonMeterConnector? = BleCore.getCommonMeter()
    /**
     * Shared Global.curCar LiveData; it supplies isL and the modelId sent with the version query.
     */
    val carDevice: MutableLiveData<CarDevice?> = Global.curCar
    /**
     * Index of the pack being sent. The Request state resets it to 0 and onUpgradeSendPackResult
     * advances it, so both the loop and the BLE callbacks write it.
     */
    private var position = 0

    //记录指令发送次数，超过10次不再发送
    private var sendCount = 0
    /**
     * Set by startUpgradeJob and cancelled and cleared by stopUpgradeJob.
     */
    private var upgradeJob: Job? = null
    val connectStatus: MutableLiveData<Boolean> = MutableLiveData(meter?.isConnect() ?: false)
    val meterVersion: MutableLiveData<String> = MutableLiveData("")
    val controlVersion: MutableLiveData<String> = MutableLiveData("")
    val batteryVersion: MutableLiveData<String> = MutableLiveData("")
    /**
     * Percentage of the current device's packs sent, reset to 0 as each request enters the flow.
     */
    val upgradeProgress: MutableLiveData<Int> = MutableLiveData(0)
    /**
     * Posted true by updateStagy and false by upgradeDone or onCleared. upgradeImpl returns when
     * it reads false, and a disconnect only fails the upgrade while this is true.
     */
    val upgrading: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * 升级状态，由事件触发使升级状态向前一步
     */
    @Volatile
    private var upgradeStatus: UpgradeStatus = UpgradeStatus.Init()

    private var upgradeStagy: List<UpgradeStagy> = emptyList()

    val firmwareVersion: FirmwareVersion?
        get() = meter?.meterParams?.getFirmwareVersion()

    val isConnect: Boolean
        get() = meter?.isConnect() ?: false

    val isL: Boolean
        get() = carDevice.value?.isL ?: false

    /**
     * A missing meter or missing battery reading counts as 0 and so reads as low; 20 is low, 21 is
     * not.
     */
    val isBatteryLow: Boolean
        get() = (meter?.meterParams?.getBattery() ?: 0) <= 20


    //指令响应超时时间ms
    val CMD_TIME_OUT = 3000L

    /**
     * Reacts only to events whose mac belongs to this meter. A DISCONNECT during an upgrade ends
     * the whole run as failed.
     */
    private val bleStatusListener = object : OnBleStatusListener {
        override fun onBleStatus(mac: String, byUser: Boolean, bleStatus: BleStatus) {
            if (meter?.isSelf(mac) == true) {
                connectStatus.postValue(bleStatus == BleStatus.CONNECTED)
            }

            if (meter?.isSelf(mac) == true && (upgrading.value == true) && bleStatus == BleStatus.DISCONNECT) {
                upgradeDone(false, "更新失败，连接已断开")
            }
        }
    }

    /**
     * Device replies arrive here and move upgradeStatus forward. Each accepted reply clears
     * sendCount, so the limit of 10 attempts applies per step, not per upgrade.
     */
    private val processListener = object : CommonMeterProcessor.DefaultProcessListener() {

        override fun onFirmwareVersion(firmwareVersion: FirmwareVersion) {
            updateFirmware(firmwareVersion)
        }

        // Moves to Request with a fresh timestamp whatever the success flag says.
        override fun onUpgradeReset(success: Boolean) {
            sendCount = 0
            logd("升级重置响应", TAG)
            upgradeStatus = UpgradeStatus.Request().apply {
                timestamp = SystemClock.uptimeMillis()
            }
        }

        // A refusal ends this device as failed. On success the loop sends the pack at the position
        // field, which the Request state has already set to 0.
        override fun onUpgradeRequestResult(deviceType: Int, allow: Boolean) {
            sendCount = 0
            logd("请求升级响应 $allow", TAG)
            upgradeStatus = if (allow) UpgradeStatus.SendData(0) else UpgradeStatus.UpgradeComplete(false)
        }

        // Only a successful reply that arrives while in WaitReply advances to the next pack. A
        // failed reply leaves WaitReply in place for the timeout branch in upgradeImpl.
        override fun onUpgradeSendPackResult(deviceType: Int, success: Boolean) {
            logd("发送数据包响应 $success", TAG)
            if (success) {
                sendCount = 0
                if (upgradeStatus is UpgradeStatus.WaitReply) {
                    with(upgradeStatus as UpgradeStatus.WaitReply) {
                        upgradeStatus = UpgradeStatus.SendData(++position)
                    }
                }
            }
        }

        // The device's final verdict becomes UpgradeComplete, which upgradeImpl turns into the
        // request's upgradeSuccess.
        override fun onUpgradePackReceiveDone(deviceType: Int, success: Boolean) {
            sendCount = 0
            logd("升级接收完成,升级结果" + success, TAG)
            upgradeStatus = UpgradeStatus.UpgradeComplete(success)
        }
    }

    private val writeListener = object : OnBleWriteListener {
        override fun onWriteStats(mac: String, success: Boolean) {
            if (success) {
                meter?.isSelf(mac)
            }
        }
    }


    /**
     * The listeners are registered before the version query is sent, so its reply reaches
     * onFirmwareVersion. A version the meter already holds is shown at once instead.
     */
    init {
        registerObserver(true)
        val version = firmwareVersion
        if (version == null) {
            sendFirmwareVersion()
        } else {
            updateFirmware(version)
        }
    }

    /**
     * Adds or removes all three listeners as a set; onCleared passes false to take off what init
     * added.
     */
    private fun registerObserver(register: Boolean) {
        if (register) {
            meter?.run {
                addProcessListener(processListener)
                addBleStatusListener(bleStatusListener)
                addWriteListener(writeListener)
            }
        } else {
            meter?.run {
                removeProcessListener(processListener)
                removeBleStatusListener(bleStatusListener)
                removeWriteListener(writeListener)
            }
        }
    }


    /**
     * Serves both init and the version reply. A null or empty controller or battery version is
     * posted as an empty string.
     */
    private fun updateFirmware(firmwareVersion: FirmwareVersion) {
        if (firmwareVersion.meterVersion.isEmpty()) {
            meterVersion.postValue("")
        } else {
            meterVersion.postValue(firmwareVersion.meterVersion)
        }
        val controllerSoftVersion = firmwareVersion.controllerSoftVersion
        if (controllerSoftVersion.isNullOrEmpty()) {
            controlVersion.postValue("")
        } else {
            controlVersion.postValue(controllerSoftVersion)
        }

        val batterySoftVersion = firmwareVersion.batterySoftVersion
        if (batterySoftVersion.isNullOrEmpty()) {
            batteryVersion.postValue("")
        } else {
            batteryVersion.postValue(batterySoftVersion)
        }
    }

    private fun sendFirmwareVersion() = with(meter) {
        this?.sender?.sendFirmwareVersion()
    }

    private fun sendUpgradeReset() {
        meter?.run {
            sender?.sendUpgradeReset()
        }
    }

    /**
     * Counts the attempt before sending. The 11th call since the last reply sends nothing and
     * marks the device as failed.
     */
    private fun sendUpgradeRequest(request: UpgradeRequest) {
        if (++sendCount > 10) {
            loge("异常 " + request.deviceType + " 发送升级请求失败,查看异常日志")
            upgradeStatus = UpgradeStatus.UpgradeComplete(false)
            return
        }
        logd("发送升级请求指令", "upgrade")
        meter?.run {
            sender?.sendUpgradeRequest(
                request.deviceType,
                request.crc,
                request.dataLen
            )
        }
    }

    private fun sendUpgradePack(deviceType: Int, packIndex: Int, packData: ByteArray) {
        meter?.run {
            sender?.sendUpgradePack(deviceType, packIndex, packData)
        }
    }

    /**
     * Same limit as sendUpgradeRequest; only the device type's code goes to the meter.
     */
    private fun sendUpgradeDone(request: UpgradeRequest) {
        if (++sendCount > 10) {
            loge("异常 " + request.deviceType + "  发送升级完成 超时未响应", TAG)
            upgradeStatus = UpgradeStatus.UpgradeComplete(false)
            return
        }
        meter?.run {
            sender?.sendUpgradeDone(request.deviceType.type)
        }
    }

    /**
     * A position past the last index means every pack has been sent, so the state moves to
     * WaitDone instead of sending.
     */
    private fun sendDataPackCmd(deviceType: DeviceType, position: Int, data: List<ByteArray>) {
        if (position > data.size - 1) {
            //    数据包发送完毕，进入下一状态
            if (deviceType == DeviceType.BATTERY) {
                //    电池情况下直接请求升级完成，不需要等待
                upgradeStatus = UpgradeStatus.WaitDone()
            } else {
                upgradeStatus = UpgradeStatus.WaitDone().apply {
                    timestamp = SystemClock.uptimeMillis()
                }
            }
            return
        }

        // sendCount is cleared only by a successful reply, so repeated timeouts on the same pack
        // use up this budget.
        if (++sendCount > 10) {
            loge("异常 $deviceType 发送数据包$position 重试次数超过10", TAG)
            upgradeStatus = UpgradeStatus.UpgradeComplete(false)
            return
        }
        //正常发送数据包
        val v = (100f / data.size)
        val progress = ((position + 1) * v).toInt()
        upgradeProgress.postValue(progress)
        when (deviceType) {
            DeviceType.CONTROLLER -> controlVersion.postValue("$progress%")
            DeviceType.BATTERY -> batteryVersion.postValue("$progress%")
            else -> meterVersion.postValue("$progress%")
        }
        sendUpgradePack(deviceType.type, position, data[position])
        // WaitReply is set with the current uptime right after the pack is handed to the sender;
        // the loop waits here until a reply or the timeout branch changes the state.
        upgradeStatus = UpgradeStatus.WaitReply().apply {
            timestamp = SystemClock.uptimeMillis()
        }
    }

    /**
     * Entry point for the chosen strategies. Requests keep the list's order, which is the order
     * the devices are upgraded; each gets a file name built from the current time.
     */
    fun updateStagy(upgradeStagy: List<UpgradeStagy>) {
        logd("更新升级策略", TAG)
        this.upgradeStagy = upgradeStagy
        val list = upgradeStagy.map { stagy ->
            UpgradeRequest(
                stagy.deviceType,
                stagy.fileLink,
                "upgrade_file_${System.currentTimeMillis()}"
            )
        }
        upgrading.postValue(true)
        startUpgradeJob(list)
    }

    /**
     * 依次下载并升级各设备固件
     */
    private fun startUpgradeJob(list: List<UpgradeRequest>) {
        // Each request goes through the waiting label, the download and split, and upgradeImpl,
        // one at a time through flatMapConcat. A device that ends without upgradeSuccess throws,
        // which stops the remaining devices and goes to the error callback.
        upgradeJob = viewModelScope.requestFlow(call = {
            list.asFlow()
                .map {
                    upgradeProgress.postValue(0)
                    updateUpgradeContent(it, resString(R.string.waiting))
                    it
                }
                .flatMapConcat { createDownloadFlow(it) }
                .flatMapConcat {
                    // Cleared first so the check after upgradeImpl reads only this run's result.
                    it.upgradeSuccess = false
                    flow {
                        upgradeImpl(it)
                        if (!it.upgradeSuccess) {
                            throw ApiException(-1, "升级失败")
                        }
                        emit(it)
                    }
                }
                .toList()
                .asFlow()
        }, result = {
            if (list.all { it.upgradeSuccess }) {
                //全部升级成功
                upgradeDone(true)
            } else {
                upgradeDone(false)
            }
            logd("升级结束", TAG)
        }, error = {
            it.printStackTrace()
            logd("升级轮询工作异常结束 ${it.message}", TAG)
            upgradeDone(false)
        })
    }

    /**
     * The local name is the text after the last '/', so a link ending in "fw/meter_v2.bin" saves
     * as "meter_v2.bin". A null file or failed read throws ApiException and fails the whole job.
     */
    private fun createDownloadFlow(request: UpgradeRequest): Flow<UpgradeRequest> {
        val link = request.downLoadLink
        return downLoadFile(
            link,
            AppStorageManager.getDownloadExternalCacheDir(),
            link.substring(link.lastIndexOf("/") + 1)
        ) { }
            .flatMapConcat { file ->
                flow {
                    file?.let { FileIoUtil.readFile2BytesByStream(it) }?.let {
                        logd("数据大小${it.size}", TAG)
                        // The battery gets a 16-bit CRC and every other device an 8-bit CRC. Both
                        // are computed over the whole file, and dataLen is set to its full byte
                        // count.
                        if (request.deviceType == DeviceType.BATTERY) {
                            //16位CRC校验
                            request.crc = CrcUtil.calCrc16(it)
                        } else {
                            request.crc = CrcUtil.calcCrc8(it)
                        }
                        request.dataLen = it.size
                        //读取文件成功，分包
                        val bytes = it.toMutableList()
                        logd("数据包长度" + bytes.size)
                        //每包96字节，最后一包为剩余数据
                        val DATA_PACK_SIZE = 96
                        // A 200-byte file gives ceil(200 / 96.0) = 3 packs of 96, 96 and 200 -
                        // 2*96 = 8 bytes. An empty file gives no packs, which upgradeImpl treats
                        // as failure.
                        val packCount = Math.ceil(bytes.size / (DATA_PACK_SIZE * 1.0)).toInt()
                        logd("预计分包数" + packCount)
                        logd("最终分包数" + packCount)
                        val data = mutableListOf<ByteArray>()
                        repeat(packCount) {
                            val curSize =
                                if (it == packCount - 1) bytes.size - it * DATA_PACK_SIZE else DATA_PACK_SIZE
                            // Each pack is the slice from it*96 up to, but not including, it*96 +
                            // curSize.
                            data.add(bytes.subList(it * DATA_PACK_SIZE, curSize + it * DATA_PACK_SIZE).toByteArray());
                        }
                        request.data = data
                        logd("分包完成", TAG)
                        emit(request)
                    } ?: throw ApiException(-1, "文件解析失敗")
                }
            }
    }

    /**
     * 执行单个设备的升级流程，由升级状态驱动
     */
    private suspend fun upgradeImpl(request: UpgradeRequest) {
        var data = request.data
        var deviceType = request.deviceType
        var type = deviceType.type
        logd("准备升级  设备类型：" + deviceType + "  升级类型：" + type + "  数据包：" + data?.size, TAG)
        // Missing or empty pack data fails this device at once, without sending anything to the
        // meter.
        upgradeStatus = if (data.isNullOrEmpty()) {
            UpgradeStatus.UpgradeComplete(false)
        } else {
            UpgradeStatus.Request()
        }
        // Leaves only when the status is back to Init, which upgradeComplete and upgradeDone set,
        // or returns early when upgrading reads false.
        while (true) {
            if (upgradeStatus !is UpgradeStatus.Init) {
                //取消升级 退出循环
                if (upgrading.value == false) {
                    return
                }
                with(upgradeStatus) {
                    when (this) {
                        is UpgradeStatus.Reset -> {
                            checkTimeOut {
                                sendUpgradeReset()
                            }
                        }

                        is UpgradeStatus.Request -> {
                            // Runs on every pass while in Request, so each new device, and any
                            // reset reply, starts from pack 0.
                            position = 0
                            // Whether the request is sent on this pass is decided by checkTimeOut
                            // with CMD_TIME_OUT; each send counts toward the limit of 10.
                            checkTimeOut(CMD_TIME_OUT) {
                                sendUpgradeRequest(request)
                            }
                        }

                        is UpgradeStatus.SendData -> {
                            sendDataPackCmd(request.deviceType, position, data!!)
                        }

                        is UpgradeStatus.WaitReply -> {
                            // On timeout the same pack index is retried by going back to SendData;
                            // sendDataPackCmd counts the retry.
                            checkTimeOut(CMD_TIME_OUT) {
                                loge("异常 $deviceType position=$position 等待发包响应超时", TAG)
                                upgradeStatus = UpgradeStatus.SendData(position)
                            }
                        }

                        is UpgradeStatus.WaitDone -> {
                            checkTimeOut(CMD_TIME_OUT) {
                                sendUpgradeDone(request)
                            }
                        }

                        is UpgradeStatus.UpgradeComplete -> {
                            // upgradeComplete sets Init, so the next pass breaks out of the loop.
                            upgradeComplete(request, success)
                        }

                        else -> {}
                    }
                }
            } else {
                break
            }
        }
        logd("升级  设备类型：" + deviceType + "  升级类型：" + type + " 结果" + request.upgradeSuccess, TAG)
    }

    private inline fun <reified T : UpgradeStatus> checkStatus(action: T.() -> Unit) {
        if (upgradeStatus is T) {
            action(upgradeStatus as T)
        }
    }

    private fun upgradeComplete(request: UpgradeRequest, success: Boolean) {
        updateUpgradeContent(request, resString(if (success) R.string.complete else R.string.update_fail))
        request.upgradeSuccess = success
        upgradeStatus = UpgradeStatus.Init()
    }

    /**
     * Ends the whole run, not just one device. On success the version is queried again, so the
     * labels that showed progress or status text get real versions back.
     */
    private fun upgradeDone(success: Boolean, message: String? = null) {
        if (!success) {
            loge("异常 升级失败,查看异常日志", TAG)
        }
        upgradeStatus = UpgradeStatus.Init()
        upgrading.postValue(false)
        stopUpgradeJob()
        if (success) {
            sendToastEvent(R.string.update_firmware_success)
            //重新查询固件版本
            sendFirmwareVersion()
        } else {
            sendToastEvent(R.string.error_16)
        }
    }

    /**
     * Cancels only a job that is still active, but always drops the reference.
     */
    private fun stopUpgradeJob() {
        if (upgradeJob != null && upgradeJob?.isActive == true) {
            logd("释放升级轮询工作", TAG)
            upgradeJob?.cancel()
        }
        upgradeJob = null
    }

    /**
     * Routes a status text to the label of the request's device, with the meter as the fallback.
     */
    private fun updateUpgradeContent(request: UpgradeRequest, status: String) {
        when (request.deviceType) {
            DeviceType.CONTROLLER -> controlVersion.postValue(status)
            DeviceType.BATTERY -> batteryVersion.postValue(status)
            else -> meterVersion.postValue(status)
        }
    }

    /**
     * 检查是否有新版本
     */
    fun checkVersion() {
        // A null firmware version gives the error_23 toast without any network call. A reply with
        // null data gives the no-new-version toast.
        firmwareVersion?.run {
            requestNet(
                call = {
                    val response = apiProxy.app.requestNewVersion(meterModeCode,
                        carDevice.value?.modelId ?: "")
                    flow { emit(response) }
                },
                showLoading = false,
                result = { result: NetworkResponse<BikeVersionResult?>? ->
                    if (result?.data == null) {
                        sendToastEvent(R.string.now_new_version_hint)
                    } else {
                        handleNewVersion(this@run, result.data!!)
                    }
                },
            )
        } ?: run {
            sendToastEvent(R.string.error_23)
        }
    }

    /**
     * The meter is compared by numeric versionCode. The controller and battery compare "V" +
     * versionName with the reported string, so "1.2" against "V1.2" counts as current. A device
     * that reported no version is never offered an update.
     */
    private fun handleNewVersion(firmwareVersion: FirmwareVersion, result: BikeVersionResult) {
        val softUpdate = result.softUpdate
        val ctrlUpdate = result.ctrlUpdate
        val batteryUpdate = result.batteryUpdate

        val list = ArrayList<UpgradeStagy>()
        if (softUpdate != null && !softUpdate.downLink.isNullOrEmpty() && softUpdate.versionCode > firmwareVersion.meterVersionCode) {
            list.add(UpgradeStagy(softUpdate.versionName ?: "", softUpdate.downLink ?: "", DeviceType.METER))
        }
        if (ctrlUpdate != null && !ctrlUpdate.downLink.isNullOrEmpty()) {
            val controllerSoftVersion = firmwareVersion.controllerSoftVersion
            if (!controllerSoftVersion.isNullOrEmpty() && "V" + ctrlUpdate.versionName != firmwareVersion.controllerSoftVersion) {
                list.add(UpgradeStagy(ctrlUpdate.versionName ?: "", ctrlUpdate.downLink ?: "", DeviceType.CONTROLLER))
            }
        }
        if (batteryUpdate != null && !batteryUpdate.downLink.isNullOrEmpty()) {
            val batterySoftVersion = firmwareVersion.batterySoftVersion
            if (!batterySoftVersion.isNullOrEmpty() && "V" + batteryUpdate.versionName != firmwareVersion.batterySoftVersion) {
                list.add(UpgradeStagy(batteryUpdate.versionName ?: "", batteryUpdate.downLink ?: "", DeviceType.BATTERY))
            }
        }
        if (list.isEmpty()) {
            sendToastEvent(R.string.now_new_version_hint)
        } else {
            sendCompleteEvent(1, list)
        }
    }

    /**
     * Setting Init and posting upgrading as false both make a running upgradeImpl loop stop. The
     * job is then cancelled after the listeners are removed.
     */
    override fun onCleared() {
        super.onCleared()
        upgradeStatus = UpgradeStatus.Init()
        upgrading.postValue(false)
        meter?.run {
            isFocusUpgrade = false
        }
        registerObserver(false)
        stopUpgradeJob()
    }
}
