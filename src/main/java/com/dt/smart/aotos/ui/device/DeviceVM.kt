/*
 * Keeps a single bike meter's Bluetooth link, its connection handshake and its reported telemetry,
 * and syncs trip data, error codes, model settings and messages with the server. A polling flow
 * built in connectInterval emits the shared connectStatus every COMMUNICATE_INTERVAL;
 * ConnectStatusBluetoothFlow and ConnectStatusStepFlow act on each step, and the result block here
 * runs the throttled connect attempts. The meter's replies arrive through processListener, which
 * moves connectStatus through Connect, Version, Authentication, Timing, FIRMWARE_VERSION and
 * Communicating and posts parameter reports into the LiveData fields. createMeterConnector must
 * run before any send or connect call has an effect, because every command goes through
 * meterConnector. Network calls go through requestNet or requestFlow from BaseViewModel and post
 * their results with postValue.
 */
package com.dt.smart.aotos.ui.device

import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.clj.fastble.BleManager
import com.clj.fastble.data.BleDevice
import com.coder.vincent.smart_toast.SmartToast
import com.jalrofen.lib_common.ble.BleStatus
import com.jalrofen.lib_common.ble.connect.BleConfig
import com.jalrofen.lib_common.ble.connect.BleNotify
import com.jalrofen.lib_common.ble.connect.OnBleNotifyListener
import com.jalrofen.lib_common.ble.connect.OnBleStatusListener
import com.jalrofen.lib_common.extensions.TOAST
import com.jalrofen.lib_common.extensions.formatPatternValue
import com.jalrofen.lib_common.extensions.launchCatch
import com.jalrofen.lib_common.extensions.logd
import com.jalrofen.lib_common.extensions.requestFlow
import com.dt.smart.aotos.R
import com.dt.smart.aotos.ble.BleLogger
import com.dt.smart.aotos.ble.CommonMeterConnector
import com.dt.smart.aotos.ble.FirmwareVersion
import com.dt.smart.aotos.ble.HistoryTrip
import com.dt.smart.aotos.ble.MeterParams
import com.dt.smart.aotos.ble.core.BleCore
import com.dt.smart.aotos.ble.process.CommonMeterProcessor
import com.dt.smart.aotos.const_.Global
import com.dt.smart.aotos.ext.resString
import com.dt.smart.aotos.net.api.ApiProxy
import com.dt.smart.aotos.net.entity.BikeErrorCode
import com.dt.smart.aotos.net.entity.BleUUID
import com.dt.smart.aotos.net.entity.CarDevice
import com.dt.smart.aotos.net.entity.ModelConf
import com.dt.smart.aotos.net.entity.RealTimeTripData
import com.dt.smart.aotos.net.entity.SystemMessage
import com.dt.smart.aotos.net.entity.UploadBikeErrorRequest
import com.dt.smart.aotos.persistence.room.db.RoomManager
import com.dt.smart.aotos.ui.base.BaseViewModel
import com.dt.smart.aotos.utils.DataConverter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.isActive

/**
 * apiProxy supplies every server call made below.
 */
class DeviceVM(internal val apiProxy: ApiProxy) : BaseViewModel() {

    /**
     * The BleCore object is held under a local name; clearAllCar and onCleared release it.
     */
    private val bleCore = BleCore

    /**
     * Set by createMeterConnector and null before that, so each send helper is then a no-op
     * through ?. and isConnect returns false.
     */
    var meterConnector: CommonMeterConnector? = null

    init {
        registerObserver(true)
    }

    /**
     * Minimum gap between two connect attempts while in the Connect step; with the 200 ms poll
     * this allows about one attempt every fifteen ticks.
     */
    private val carConnectInterval = 3000L

    /**
     * 当前车辆设备
     */
    private val carDevice: MutableLiveData<CarDevice?> = Global.curCar
    /**
     * Returns the same object as Global.curCar, so a value posted here reaches every observer of
     * Global.curCar too.
     */
    fun getCarDevice(): MutableLiveData<CarDevice?> = carDevice

    /**
     * switchCarImpl compares against this value, closeConnect clears it, and getCarMac turns null
     * into an empty string.
     */
    var curConnectMac: String? = null

    /**
     * Starts as UNCONNECT; the status listener only ever posts CONNECTED or DISCONNECT into it.
     */
    private val deviceStatus = MutableLiveData(BleStatus.UNCONNECT)
    fun getDeviceStatus(): MutableLiveData<BleStatus> = deviceStatus

    private val modelConfs = MutableLiveData<List<ModelConf>>()
    fun getModelConfs(): MutableLiveData<List<ModelConf>> = modelConfs

    /**
     * These step objects are shared instances that get reused, so their counters and timestamps
     * survive between rounds; the listeners zero count or set sort before switching to one.
     * Connect starts with timestamp 0, so the first Connect tick already passes the 3000 ms gap
     * once uptime is above three seconds.
     */
    internal val STEP_INIT = ConnectStep.Init()
    internal val STEP_CONNECT = ConnectStep.Connect(0)
    internal val STEP_VERSION = ConnectStep.Version(0)
    internal val STEP_AUTH = ConnectStep.Authentication(0, 0)
    private val STEP_TIME = ConnectStep.Timing(0)
    private val STEP_FIRMWARE = ConnectStep.FIRMWARE_VERSION(0)
    internal val STEP_COMMUNICATE = ConnectStep.Communicating(0)

    /**
     * 连接步骤
     */
    @Volatile
    internal var connectStatus: ConnectStep? = ConnectStep.Init()

    /**
     * A non-null job means the polling loop exists; connectInterval will not start a second one,
     * and stopConnectInterval sets it back to null.
     */
    private var connectJob: Job? = null

    /**
     * Filled by requestBikeErrorCode with the server's description of a controller error.
     */
    private val bikeError = MutableLiveData<BikeErrorCode?>(null)
    fun getBikeError(): MutableLiveData<BikeErrorCode?> {
        return bikeError
    }

    private val systemMessage = MutableLiveData<SystemMessage?>(null)
    fun getSystemMessage(): MutableLiveData<SystemMessage?> {
        return systemMessage
    }

    private val isRiding: MutableLiveData<Boolean> = MutableLiveData()
    fun isRiding(): MutableLiveData<Boolean> = isRiding


    /**
     * -1 marks that there is no battery reading yet; resetOldParams restores it.
     */
    private val battery = MutableLiveData(-1)
    fun getBattery(): MutableLiveData<Int> = battery


    private val isBatteryCharge = MutableLiveData(false)
    fun isBatteryCharge(): MutableLiveData<Boolean> = isBatteryCharge


    private val rideTimeData = MutableLiveData<Int>()
    fun getRideTimeData(): MutableLiveData<Int> = rideTimeData

    private val rideMileageData = MutableLiveData<Int>()
    fun getRideMileageData(): MutableLiveData<Int> = rideMileageData

    private val realTimeSpeedData = MutableLiveData<Int>()
    fun getRealTimeSpeedData(): MutableLiveData<Int> = realTimeSpeedData

    private val remainMileageData = MutableLiveData<Int>()
    fun getRemainMileageData(): MutableLiveData<Int> = remainMileageData

    private val unitKmData = MutableLiveData<Boolean>()
    fun getUnitKmData(): MutableLiveData<Boolean> = unitKmData

    private val gearData: MutableLiveData<Int> = MutableLiveData()
    fun getGearData(): MutableLiveData<Int> = gearData


    private val lockStatusData = MutableLiveData<Boolean>()
    fun getLockStatusData(): MutableLiveData<Boolean> = lockStatusData

    private val headLampData = MutableLiveData<Boolean>()
    fun getHeadLampData(): MutableLiveData<Boolean> = headLampData


    private val cruiseModeData = MutableLiveData<Boolean>()
    fun getCruiseModeData(): MutableLiveData<Boolean> = cruiseModeData


    private val moodLightData = MutableLiveData<Boolean>()
    fun getMoodLightData(): MutableLiveData<Boolean> = moodLightData


    private val lightColorData = MutableLiveData<Int>()
    fun getLightColorData(): MutableLiveData<Int> = lightColorData

    private val lightModeData = MutableLiveData<Int>()
    fun getLightModeData(): MutableLiveData<Int> = lightModeData

    private val tcsStatusData = MutableLiveData<Boolean>()
    fun getTcsStatusData(): MutableLiveData<Boolean> = tcsStatusData

    private val autoLightData = MutableLiveData<Boolean>()
    fun getAutoLightData(): MutableLiveData<Boolean> = autoLightData

    private val bleFindCarData = MutableLiveData<Boolean>()
    fun getBleFindCarData(): MutableLiveData<Boolean> = bleFindCarData

    // 当前连接步骤为 T 时执行 action
    private inline fun <reified T : ConnectStep> checkStatus(action: (T) -> Unit) {
        if (connectStatus is T) {
            action(connectStatus as T)
        }
    }

    fun isConnect(): Boolean {
        // Is false whenever no connector has been created, whatever the link state.
        return meterConnector != null && meterConnector!!.isConnect()
    }

    fun isLock(): Boolean {
        // Is false until the meter has reported a lock state.
        return lockStatusData.value ?: false
    }

    fun isRidingNow(): Boolean {
        return isRiding.value ?: false
    }


    fun getCurCarDevice(): CarDevice? {
        return carDevice.value
    }

    fun getCarMac(): String {
        return curConnectMac ?: ""
    }

    private fun isCarDevice(mac: String?): Boolean {
        return !mac.isNullOrBlank() && curConnectMac == mac
    }

    private fun getBleDevice(mac: String?): BleDevice? {
        if (mac == null) {
            return null
        }
        val bleManager = BleManager.getInstance()
        val allConnectedDevice = bleManager.allConnectedDevice
        for (bleDevice in allConnectedDevice) {
            if (bleDevice.mac == mac) {
                return bleDevice
            }
        }
        return null
    }

    /**
     * 清空设备，并释放BleCore
     */
    fun clearAllCar() {
        // postValue lets this run off the main thread; the null also reaches Global.curCar through
        // the shared LiveData.
        carDevice.postValue(null)
        bleCore.release()
    }

    private fun connectInterval() {
        // The step is reset before the job check, so a second call restarts the handshake inside
        // the loop that is already running rather than being ignored.
        connectStatus = STEP_INIT
        if (connectJob != null) {
            BleLogger.bleLog("已存在连接轮询任务")
            return
        }
        BleLogger.bleLog("connectInterval 开启轮询连接任务")
        // Upstream steps run on IO through flowOn, while the result block below runs on Main.
        connectJob = viewModelScope.requestFlow(
            Dispatchers.Main,
            call = {
                // The Bluetooth checks, then each step's timing, retries and command
                // (ConnectStatusStepCollector), which alternates groups 1 and 2 while communicating.
                ConnectStatusStepFlow(ConnectStatusBluetoothFlow(flow {
                    // 轮询当前连接步骤
                    while (true) {
                        // The current step is emitted every COMMUNICATE_INTERVAL (200 ms). The
                        // loop ends only by cancellation or an exception, which the error block
                        // handles.
                        emit(connectStatus ?: STEP_INIT)
                        delay(COMMUNICATE_INTERVAL)
                    }
                }, this@DeviceVM), this@DeviceVM).flowOn(Dispatchers.IO)
            },
            result = {
                when (it) {
                    is ConnectStep.Connect -> {
                        // 与上次连接尝试间隔超过 carConnectInterval 才进行连接
                        val connectInterval = carConnectInterval
                        // Example: a last attempt at 10000 ms and now at 12500 ms gives 2500,
                        // which is not above 3000, so nothing happens; at 13100 ms the attempt
                        // runs and timestamp becomes 13100.
                        val nowTime = SystemClock.uptimeMillis()
                        if (nowTime - it.timestamp > connectInterval) {
                            it.timestamp = nowTime
                            // 未连接 进行连接尝试
                            if (!isConnect()) {
                                BleLogger.bleLog("尝试连接设备")
                                // Only the connect call is issued here; the throttle timestamp is
                                // updated even when the link is already up.
                                meterConnector?.connect()
                            }
                        }
                    }

                    else -> {

                    }

                }
            },
            error = {
                BleLogger.bleLog("过程发生异常$it，轮询连接异常结束")
                stopConnectInterval()
                connectStatus = STEP_INIT
            }
        )
    }

    internal fun stopConnectInterval() {
        connectJob?.let {
            BleLogger.bleLog("stopConnectInterval 释放轮询工作")
            // connectJob is cleared even when the job had already finished, so the next
            // connectInterval call always builds a new loop.
            if (it.isActive) {
                it.cancel(null)
            }
        }
        connectJob = null
    }

    internal fun createMeterConnector(mac: String, wrapper: BleUUID) {
        // Each UUID falls back to a fixed default when the server entry is null or empty, so a
        // BleUUID with no fields set still gives a complete config.
        val serverFTxUUID =
            wrapper.serverFTxUUID.let { if (it.isNullOrEmpty()) "0000fff0-0000-1000-8000-00805f9b34fb" else it }
        val serverTxUUID =
            wrapper.serverTxUUID.let { if (it.isNullOrEmpty()) "0000fff1-0000-1000-8000-00805f9b34fb" else it }
        // The notify list holds one BleNotify built from the FTx and Tx values; fRx below is built
        // the same way from FRx and Rx.
        val fTx = mutableListOf(
            BleNotify(true, serverFTxUUID, serverTxUUID)
        )

        val serverFRxUUID =
            wrapper.serverFRxUUID.let { if (it.isNullOrEmpty()) "0000fff0-0000-1000-8000-00805f9b34fb" else it }
        val serverRxUUID =
            wrapper.serverRxUUID.let { if (it.isNullOrEmpty()) "0000fff2-0000-1000-8000-00805f9b34fb" else it }
        val fRx = mutableListOf(
            BleNotify(true, serverFRxUUID, serverRxUUID)
        )

        val bleConfig = BleConfig(mac, true, fTx, fRx)
        // BleCore hands back the connector for this config, and the three listeners are attached
        // to it so that status, protocol replies and notify results reach this ViewModel.
        meterConnector = bleCore.switchCommonMeter(bleConfig)

        meterConnector?.addBleStatusListener(bleStatusListener)
        meterConnector?.addProcessListener(processListener)
        meterConnector?.addNotifyListener(notifyListener)
    }

    /**
     * Like all the send helpers below, this does nothing while meterConnector or its sender is
     * null.
     */
    internal fun sendCheckVersion() {
        meterConnector?.sender?.sendCheckVersion()
    }

    internal fun sendAuthentication(sort: Int) {
        // 验证
        meterConnector?.sender?.sendAuth(sort)
    }

    internal fun sendTiming() {
        //授时
        meterConnector?.sender?.sendTimingSync()
    }

    private fun sendChargeReportReply() {
        // 发送充电信息上报后的回复帧
        meterConnector?.sender?.sendChargeReportReceive()
    }

    internal fun sendFirmwareVersion() {
        // 获取固件版本
        meterConnector?.sender?.sendFirmwareVersion()
    }

    internal fun requestParamsGroup(group: Int) {
        meterConnector?.sender?.sendParamsGroup(group)
    }


    fun sendControl(item: Int, value: Int) {
        // The time stamp opens the window in which onMeterParams ignores reports. Example: a
        // control sent at 1000 ms drops a report arriving at 1150 ms, and one at 1210 ms is
        // applied.
        lastActionTime = SystemClock.uptimeMillis()
        meterConnector?.sender?.sendControl(item, value)
    }

    /**
     * 发送摇杆状态
     * @param direct 方向值
     * @param strength 摇杆力度
     */
    fun controlJoystick(direct: Int, strength: Int) {
        // Each value is cut to its low 8 bits before being sent as a byte, so a direction of 300
        // goes out as 44. Unlike sendControl, this does not move lastActionTime.
        meterConnector?.sender?.sendControl(
            byteArrayOf(
                0x0F,
                (direct and 0xFF).toByte(),
                (strength and 0xFF).toByte()
            )
        )
    }

    /**
     * Read again on each tick, so a change applies from the next demo frame.
     */
    var demoStrength = 50 // 模拟力度
    private var joystickDemoJob: Job? = null
    fun startJoystickDemo() {
        // The previous demo is cancelled first, so only one loop sends frames at a time.
        joystickDemoJob?.cancel()
        joystickDemoJob = viewModelScope.launchCatch {
            // isActive ends the loop once stopJoystickDemo cancels the job.
            while (isActive) {
                // 每 0.5s一次模拟摇杆
                controlJoystick(1, demoStrength)
                delay(500L)
            }
        }
    }

    fun stopJoystickDemo() {
        joystickDemoJob?.let {
            if (it.isActive) {
                it.cancel()
            }
        }
        joystickDemoJob = null
    }

    /**
     * Shares the instance lock with switchCarImpl. It stops polling and resets the MAC and step;
     * the connector and its listeners are left as they are.
     */
    @Synchronized
    fun closeConnect() {
        "关闭连接".logd()
        stopConnectInterval()
        curConnectMac = null
        connectStatus = STEP_INIT
    }

    fun resetOldParams() {

        // Turns error uploading back on, so the next controller error report gets sent.
        requestError = true

        // Shown values go back to their idle defaults; remaining mileage, head lamp, unit, TCS,
        // auto light and find-car keep their last values.
        battery.postValue(-1)
        isBatteryCharge.postValue(false)


        rideMileageData.postValue(0)

        rideTimeData.postValue(0)

        realTimeSpeedData.postValue(0)

        cruiseModeData.postValue(false)

        lightColorData.postValue(0)

        lightModeData.postValue(0)

        moodLightData.postValue(false)

        gearData.postValue(0)

        lockStatusData.postValue(false)

        isRiding.postValue(false)
    }

    /**
     *  切换车辆，与连接车辆
     *  @car: 需要切换的目标车辆
     */
    @Synchronized
    fun switchCarImpl(car: CarDevice?) {
        // A null car is ignored. A car whose bluetooth value equals curConnectMac is ignored too,
        // including the case where both are null.
        if (car == null) return
        if (car.bluetooth == curConnectMac) {
            // 当前连接车辆与所需切换车辆一致 直接忽略
            return
        }
        connectInterval()
    }

    override fun onCleared() {
        // Polling stops before the core is released, so the loop cannot act on a released core.
        stopConnectInterval()
        bleCore.release()
        registerObserver(false)
        super.onCleared()
    }

    private fun registerObserver(reg: Boolean) {
    }

    /**
     * Starts three separate requests; one failing does not stop the others.
     */
    fun refresh() {
        loadConfig()
        getBikeRealTimeData()
        fetchMsgHot()
    }

    private val bleStatusListener = object : OnBleStatusListener {
        override fun onBleStatus(mac: String, byUser: Boolean, bleStatus: BleStatus) {
            // Events for any other MAC are ignored.
            if (meterConnector?.isSelf(mac) == true) {
                when (bleStatus) {
                    BleStatus.CONNECTED -> {
                        deviceStatus.postValue(bleStatus)
                    }

                    BleStatus.DISCONNECT -> {
                        deviceStatus.postValue(bleStatus)
                        // 断开连接后，将连接步骤复位
                        connectStatus = STEP_INIT
                        // A disconnect made by the user still posts the status and resets the
                        // step, but skips the toast.
                        if (byUser) return
                        val message = resString(R.string.error_06)
                        when (TOAST.CENTER) {
                            TOAST.SUCCESS -> SmartToast.emotion().config().apply().success(message)
                            TOAST.FAIL -> SmartToast.emotion().config().apply().fail(message)
                            TOAST.ERROR -> SmartToast.emotion().config().apply().error(message)
                            TOAST.FORBID -> SmartToast.emotion().config().apply().forbid(message)
                            TOAST.INFO -> SmartToast.emotion().config().apply().info(message)
                            TOAST.WARNING -> SmartToast.emotion().config().apply().warning(message)
                            TOAST.WAITING -> SmartToast.emotion().config().apply().waiting(message)
                            TOAST.COMPLETE -> SmartToast.emotion().config().apply().complete(message)
                            else -> SmartToast.classic().config().apply().showInCenter(message)
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Acts as a gate for error uploads: true lets the next controller error be sent. It is cleared
     * on upload and set again once the report request succeeds, or by resetOldParams.
     */
    internal var requestError = false
    /**
     * Set on every parameter report, including reports dropped because a user action happened just
     * before.
     */
    internal var hasCmdResponse = false

    internal var cmdResponseCount = 0


    /**
     * Starts at construction time, so reports in the first COMMUNICATE_INTERVAL after creation are
     * ignored as well.
     */
    private var lastActionTime = SystemClock.uptimeMillis()

    /* 用户操作后，在此间隔内忽略仪表参数上报 */
    internal var COMMUNICATE_INTERVAL = 200L

    private val processListener = object : CommonMeterProcessor.DefaultProcessListener() {

        // Starts at 0, so the first controller error passes the 2000 ms check at once.
        private var errorUploadTime = 0L

        override fun onAuthResult(boolean: Boolean, sort: Int, checkRandom: ByteArray?) {
            // 鉴权结果
            val step = connectStatus
            // Results that come outside the Authentication step are ignored, and a failed result
            // leaves the step and its sort unchanged.
            if (step is ConnectStep.Authentication) {
                if (boolean) {
                    // A sort of -1 means a plain success and moves to Timing. A sort of 3 or above
                    // also saves checkRandom on the connector first. Any other successful sort
                    // raises step.sort by one, for example 1 to 2, and stays in Authentication.
                    if (sort == -1) {
                        BleLogger.bleLog("鉴权成功，进行授时")
                        STEP_TIME.count = 0
                        connectStatus = STEP_TIME
                    } else if (sort >= 3) {
                        // 加密鉴权 - 保存校验随机数后进行授时
                        BleLogger.bleLog("加密鉴权成功，进行授时")
                        meterConnector?.setCheckRandom(checkRandom)
                        STEP_TIME.count = 0
                        connectStatus = STEP_TIME
                    } else {
                        step.sort = step.sort + 1
                    }
                }
            }
        }

        // Moves to authentication from sort 1 with a zero retry count, whatever the current step
        // is.
        override fun onProtocolVersion(protocol: Int) {
            // 通信协议版本
            meterConnector?.setVersion(protocol)
            // 进入鉴权步骤
            STEP_AUTH.sort = 1
            STEP_AUTH.count = 0
            connectStatus = STEP_AUTH
        }

        // A failed result, or one that arrives outside Timing, leaves the step as it is.
        override fun onTimingResult(boolean: Boolean) {
            // 授时结果
            if (boolean) {
                val currentStatus = connectStatus
                if (currentStatus is ConnectStep.Timing) {
                    STEP_FIRMWARE.count = 0
                    connectStatus = STEP_FIRMWARE
                }
            }
        }

        override fun onChargeReport(charge: Boolean) {
            // 充电状态报告（仪表进入/退出充电模式）
            isBatteryCharge().postValue(charge)
            sendChargeReportReply()
        }

        override fun onErrorReport(value: String) {
            // 控制器异常：00, FF 表示无异常。
            if (value.isNotEmpty() && !value.equals("00", true) && !value.equals("FF", true)) {
                if (requestError && SystemClock.uptimeMillis() - errorUploadTime > 2000) {
                    requestError = false
                    errorUploadTime = SystemClock.uptimeMillis()
                    requestReportBikeError("E$value")

                    requestBikeErrorCode("E$value")
                }

            }
        }

        override fun onFirmwareVersion(info: FirmwareVersion) {
            super.onFirmwareVersion(info)
            val st = connectStatus
            // Moves on only from the FIRMWARE_VERSION step, so a version reply at any other time
            // changes nothing.
            if (st is ConnectStep.FIRMWARE_VERSION) {

                // Communicating starts with parameter group 1, then alternates groups 1 and 2.
                STEP_COMMUNICATE.group = 1
                connectStatus = STEP_COMMUNICATE
            }
        }

        override fun onHistoryDataReport(ridData: List<HistoryTrip>) {
            // Each history batch from the meter is uploaded straight away.
            saveHistoryTrip(ridData)
        }

        override fun onMeterParams(params: MeterParams) {

            hasCmdResponse = true

            // Reports that come within COMMUNICATE_INTERVAL of the last sendControl are dropped,
            // so the UI keeps the value the user just set instead of a stale one.
            if (SystemClock.uptimeMillis() - lastActionTime < COMMUNICATE_INTERVAL) {
                return
            }


            // The shared unit is 0 for kilometres and 1 otherwise.
            Global.carUnit.postValue(if (params.isKm()) 0 else 1)

            // 刷新公里数
            rideMileageData.postValue(params.getTotalRideDistance())

            // 刷新车辆骑行时间
            rideTimeData.postValue(params.getTotalRideTime())

            // 更新实时车速
            realTimeSpeedData.postValue(params.getRealTimeSpeed())

            // 车辆剩余里程数
            remainMileageData.postValue(params.getRemainMileage())

            battery.postValue(params.getBattery())

            // 解锁状态
            lockStatusData.postValue(params.isLocked())

            // 前照灯
            headLampData.postValue(params.getHeadLamp())
            unitKmData.postValue(params.isKm())

            gearData.postValue(params.getGear())
            moodLightData.postValue(params.getMoodLight())

            lightModeData.postValue(params.getLightMode())

            lightColorData.postValue(params.getLightColor())

            cruiseModeData.postValue(params.getCruiseMode())

            tcsStatusData.postValue(params.getTcsMode())

            bleFindCarData.postValue(params.getBleFindCar())

            autoLightData.postValue(params.getAutoLightMode())

            // Riding is derived only from the reported speed being above zero.
            isRiding.postValue(params.getRealTimeSpeed() > 0)

            // 保存为实时数据
            saveBikeRealTimeData(
                params.getTotalRideDistance(),
                params.getTotalRideTime(),
                0,
                0,
                0
            )
        }
    }

    private val notifyListener = object : OnBleNotifyListener {
        override fun onNotify(
            mac: String,
            success: Boolean,
            uuidService: String,
            uuid: String
        ) {
            // A failure is logged for any MAC, before the own-device check.
            if (true != success) {
                // 启用Notify失败
                BleLogger.bleLog("启用Notify失败")
            }
            if (meterConnector?.isSelf(mac) == true) {
                when (success) {
                    true -> {
                        // A success resets the count, so only failures in a row count.
                        discoveryServiceFail = 0
                        BleLogger.bleLog("设备发现服务成功")
                    }

                    else -> {
                        discoveryServiceFail += 1
                        // Example: after the third failure in a row nothing changes, and after the
                        // fourth the step is set to a new Init so that the handshake starts over.
                        if (discoveryServiceFail > 3) {
                            BleLogger.bleLog("设备发现服务失败 >5 reconnect")
                            connectStatus = ConnectStep.Init()
                        }
                    }
                }
            }
        }

    }

    /**
     * Counts notify failures in a row for this connector's MAC.
     */
    private var discoveryServiceFail = 0


    private fun saveBikeRealTimeData(
        totalMileage: Int, // 总骑行公里
        totalTime: Int, // 总骑行时间
        totalCalorie: Int, // 总卡路里
        maxSpeed: Int, // 最大速度
        avgSpeed: Int // 平均速度
    ) {
        // The carbon value comes from total mileage through DataConverter, formatted with the
        // pattern "0.#" and parsed back to Float.
        Global.saveRealTimeTripData(RealTimeTripData().apply {
            sumMileage = totalMileage.toFloat()
            sumTime = totalTime.toFloat()
            sumCalorie = totalCalorie.toFloat()
            this.maxSpeed = maxSpeed.toFloat()
            avgSeep = avgSpeed.toFloat()

            val co2 = DataConverter.converterCo2(totalMileage.toDouble())
            sumCarbonEmission = co2.formatPatternValue("0.#").toFloat()
        })
    }

    fun getBikeRealTimeData() {
        // Does nothing while logged out.
        if (!Global.isLogin()) return
        requestNet(
            call = {
                val carBleId = getCurCarDevice()?.id
                val realTimeTripData = Global.getRealTimeTripData()
                if (carBleId.isNullOrEmpty()) {
                    // Without a car id only the locally stored data is emitted and no server call
                    // is made.
                    flowOf(realTimeTripData)
                } else {
                    val resp = apiProxy.app.getBikeRealTimeData(carBleId)
                    // The local data or the server's, whichever has the larger total mileage, is
                    // emitted and stored.
                    BikeRealTimeMaxMileageFlow(flow {
                        emit(resp)
                    }, realTimeTripData)
                }
            },
            result = {
                it?.let {
                    // The chosen record replaces the stored one, and its sumMileage_2 and
                    // sumTime_2 values update the display.
                    Global.saveRealTimeTripData(it)
                    rideMileageData.postValue(it.sumMileage_2)
                    rideTimeData.postValue(it.sumTime_2)
                }
            },
            error = { false }
        )
    }


    fun uploadRealTimeData() {
        requestNet(
            call = {
                flow {
                    // If there is no stored data or no car id, null flows through and the final
                    // value becomes an empty string; the result block ignores it either way.
                    emit(Global.getRealTimeTripData())
                }.flatMapConcat { data ->
                    flow {
                        val carBleId = getCurCarDevice()?.id
                        if (data == null || carBleId.isNullOrEmpty()) {
                            emit(null)
                            return@flow
                        }
                        // The car id is written into the stored object itself before the upload.
                        data.bikeId = carBleId
                        emit(apiProxy.app.uploadRealTimeData(data))
                    }
                }.flatMapConcat { resp ->
                    flow {
                        emit(resp?.data ?: "")
                    }
                }
            },
            result = {},
            error = { false }
        )
    }


    private fun saveHistoryTrip(historyTrip: List<HistoryTrip>) {
        "car->上传历史骑行记录 saveHistoryTrip".logd()

        requestNet(
            call = {
                val app = this@DeviceVM.apiProxy.app
                flow {
                    // The mapped records are wrapped as the only element of an outer list.
                    emit(app.upLoadHistoryTrip(listOf(historyTrip.map { it.mapRecord() })))
                }
            },
            result = {},
            error = { false }
        )
    }

    private fun requestBikeErrorCode(errorCode: String) {

        // Lookups are only made while logged in; with no current car the model id is sent as an
        // empty string.
        if (!Global.isLogin()) return

        requestNet(call = {
            val resp = apiProxy.app.getBikeErrorCode(
                errorCode,
                getCurCarDevice()?.modelId ?: ""
            )
            flow {
                emit(resp)
            }
        },
            result = {
                bikeError.postValue(it?.data)
            },
            error = { false }
        )

    }


    private fun requestReportBikeError(errorCode: String) {

        if (!Global.isLogin()) return

        "car->上报异常代码 $errorCode".logd()

        // requestError is set back to true only when this report succeeds, which allows the next
        // error to be uploaded.
        requestNet(call = {
            val resp = apiProxy.app.reportBikeError(
                UploadBikeErrorRequest(
                    getCurCarDevice()?.id ?: "",
                    errorCode
                )
            )
            flow {
                emit(resp)
            }
        },
            result = {
                requestError = true
            },
            error = { false }
        )

    }

    fun loadConfig() {
        requestNet(call = {
            flow {
                emit(this@DeviceVM.getCarModelConfig(getCurCarDevice()?.modelId ?: ""))
            }
        },
            result = { configs ->
                modelConfs.postValue(if (configs.isNullOrEmpty()) listOf() else configs)
            },
            error = {
                modelConfs.postValue(listOf())
                false
            }
        )
    }

    suspend fun getCarModelConfig(modelId: String): List<ModelConf>? {
        // Model settings are read from Room first. While logged out the local rows are returned as
        // they are, even if empty or null.
        val modelConfs = RoomManager.modelConfDao
            .queryByModelId(modelId)
        if (!Global.isLogin()) {
            return modelConfs
        }
        // Local rows are used when there are some and the first one is valid; otherwise the server
        // is asked.
        if (!modelConfs.isNullOrEmpty() && modelConfs.firstOrNull()?.isValid() == true) {
            return modelConfs
        }
        val resp = apiProxy.app.getModelConf(modelId)
        val confs = resp?.data
        if (!confs.isNullOrEmpty()) {
            RoomManager.modelConfDao.run {
                // The whole table is cleared, not only this model's rows, before the new list is
                // saved.
                this.deleteAll()
                confs.forEach { v ->
                    // modelId_key
                    v.id = "modelId_${v.code}"
                    v.modelId = modelId
                    v.updateTimeMillis = System.currentTimeMillis()
                }
                this.addBatch(confs)
            }
        }
        // Returns the server list even when it is empty or null, and in that case the cached rows
        // are left as they were.
        return confs
    }


    fun fetchMsgHot() {
        // Skipped while logged out; the result posts the message data, which may be null.
        if (!Global.isLogin()) return

        requestNet(call = {
            val resp = apiProxy.app.fetchMsgHot()
            flow {
                emit(resp)
            }
        },
            result = {
                systemMessage.postValue(it?.data)
            }
        )


    }


    private fun testHistoryData(car: CarDevice) {

        val historyList = arrayListOf<HistoryTrip>()

        historyList.add(
            HistoryTrip().apply {
                bikeId = car.id
                userId = car.userId
                timePeriod = 1
                mileage = 166
                maxSpeed = 30
                modelCode = car.modelCode ?: ""
                ridingTime = 20
                ridingDate = (System.currentTimeMillis() / 1000000) * 1000
            }
        )

        saveHistoryTrip(historyList)
    }
}
