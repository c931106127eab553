/*
 * Bridges the meter's BLE connector to the device settings screen. It exposes connection state,
 * live meter parameters, riding and lock flags, and the car model's configuration as LiveData. Two
 * listeners are registered in init and removed in onCleared; they post incoming BLE status and
 * meter data into that LiveData. setLimit writes three speed gears one after another, polling the
 * controlResult field that processListener sets when a control reply arrives. Model configs come
 * from the Room cache and are refreshed from the server only when the user is logged in and the
 * cache is empty or expired.
 */
package com.dt.smart.aotos.ui.device.setting

import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jalrofen.lib_common.base.UiState
import com.jalrofen.lib_common.ble.BleStatus
import com.jalrofen.lib_common.ble.connect.OnBleStatusListener
import com.jalrofen.lib_common.extensions.launchCatch
import com.jalrofen.lib_common.extensions.logd
import com.jalrofen.lib_common.net.exception.ApiException
import com.dt.smart.aotos.R
import com.dt.smart.aotos.ble.CommonMeterConnector
import com.dt.smart.aotos.ble.ControlItem
import com.dt.smart.aotos.ble.MeterParams
import com.dt.smart.aotos.ble.core.BleCore
import com.dt.smart.aotos.ble.process.CommonMeterProcessor
import com.dt.smart.aotos.const_.Global
import com.dt.smart.aotos.net.api.ApiProxy
import com.dt.smart.aotos.net.entity.CarDevice
import com.dt.smart.aotos.net.entity.ModelConf
import com.dt.smart.aotos.persistence.room.db.RoomManager
import com.dt.smart.aotos.ui.base.BaseViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive

class DeviceSettingVM(val apiProxy: ApiProxy) : BaseViewModel() {
    /**
     * Read once at construction; if it is null, every send becomes a no-op and connectStatus
     * starts as false.
     */
    var meterConnector: CommonMeterConnector? = BleCore.getCommonMeter()
    val connectStatus = MutableLiveData(meterConnector?.isConnect() == true)
    val meterParamsData = MutableLiveData<MeterParams>()


    /**
     * This is the same LiveData object as Global.curCar, so a car change made elsewhere shows up
     * here.
     */
    val carDevice: MutableLiveData<CarDevice?> = Global.curCar
    val modelConfs = MutableLiveData<List<ModelConf>>()
    val isRiding = MutableLiveData<Boolean>()
    val lockStatusData = MutableLiveData<Boolean>()

    private val bleStatusListener: OnBleStatusListener = object : OnBleStatusListener {
        override fun onBleStatus(mac: String, byUser: Boolean, bleStatus: BleStatus) {
            meterConnector?.let {
                // Only events for this connector's mac are used, and any status other than
                // CONNECTED posts false.
                if (it.isSelf(mac)) {
                    connectStatus.postValue(bleStatus == BleStatus.CONNECTED)
                }
            }

        }
    }

    private val processListener: CommonMeterProcessor.DefaultProcessListener =
        object : CommonMeterProcessor.DefaultProcessListener() {
            override fun onMeterParams(params: MeterParams) {
                // Riding is taken to mean a real-time speed above zero, so a speed of 0 posts
                // false.
                isRiding.postValue(params.getRealTimeSpeed()>0)
                lockStatusData.postValue(params.isLocked())
                meterParamsData.postValue(params)
            }

            override fun onControlItem(item: ControlItem) {
                // A reply for item 3 (the speed-limit command that setLimit sends) ends the wait
                // loop in setLimit with success; replies for other items leave controlResult
                // unchanged.
                if(item.item==3){
                    controlResult= CONTROL_SUCCESS
                }
            }
        }

    init {
        meterConnector?.addBleStatusListener(bleStatusListener)
        meterConnector?.addProcessListener(processListener)
        // Both listeners are added before parameter group 3 is requested, so the reply can reach
        // processListener.
        loadConfig()
        meterConnector?.sender?.sendParamsGroup(3)
    }

    private var controlType=0
    private var controlResult=CONTROLLING
    
    fun getMeterParams(): MeterParams? {
        return meterConnector?.meterParams
    }

    fun sendControl( control: Int,  controlVal: Int) {
        meterConnector?.sender?.sendControl(control,controlVal)
    }

    fun sendControl(data: ByteArray) {
        meterConnector?.sender?.sendControl(data)
    }

    fun isConnect(): Boolean {
        return meterConnector?.isConnect() == true
    }

    fun isL(): Boolean {
        // With no current car this returns false.
        return carDevice.value?.isL?:false
    }

    fun isLock(): Boolean {
        return lockStatusData.value?:false
    }

    fun isRidingNow(): Boolean {
        return isRiding.value?:false
    }

    fun setLimit(speed1: Int, speed2: Int, speed3: Int) {
        viewModelScope.launchCatch {
            sendUiState(UiState.Loading(0))
            val speeds= listOf(speed1, speed2, speed3)
            // Gears 1 to 3 take speed1 to speed3 in turn; each packet is [3, gear, speed].
            for(i in 1 .. 3){
                controlResult= CONTROLLING
                // toByte keeps only the low 8 bits, so a speed of 300 is sent as 44.
                sendControl(byteArrayOf(3,i.toByte(),speeds[i-1].toByte()))
                //等待控制回应
                val startTime=SystemClock.uptimeMillis()
                // Polls every 20 ms for up to 800 ms, stopping early once a reply changes
                // controlResult or the scope is cancelled.
                while (isActive && controlResult== CONTROLLING&&SystemClock.uptimeMillis()-startTime<800){
                    delay(20)
                }
                //如果该档位控制失败，则停止控制，直接返回失败
                if(controlResult== CONTROLLING||controlResult== CONTROL_FAIL){
                    break
                }
                // A 500 ms pause before the next gear's command.
                delay(500)
            }
            // Asks for group 3 again so meterParamsData reflects the limits the meter actually
            // holds.
            meterConnector?.sender?.sendParamsGroup(3)
            sendUiState(UiState.Success(0))
            // The toast depends only on the last gear's result, because the loop breaks at the
            // first gear without success.
            if(controlResult== CONTROL_SUCCESS){
                sendToastEvent(R.string.revise_success)
            }else{
                sendToastEvent(R.string.revise_fail)
            }
        }

    }

    fun setLimitV2(speed: Int) {
        // Masking with 0xff gives the same truncation as toByte, so 260 is sent as 4; the
        // parameter refresh is sent right away without waiting for a reply.
        sendControl(byteArrayOf(3,1,(speed and 0xff).toByte()))
        meterConnector?.sender?.sendParamsGroup(3)
    }

    fun unbound() {
        val car=carDevice.value
        // With no current car the server is called with an empty id, and nothing is deleted
        // locally afterwards.
        requestNet(call = {
            val id=car?.id?:""
            val result=apiProxy.app.unBindBike(id)
            flow{
                emit(result)
            }
        }, result = {
            car?.let {
                // The local row is removed only in the result callback, after the unbind request
                // has returned.
                RoomManager.carDeviceDao.deleteSingle(it)
                sendToastEvent(R.string.unbund_car_success)
                sendCompleteEvent(1)
            }
        })
    }

    override fun onCleared() {
        super.onCleared()

        meterConnector?.let {
            it.removeBleStatusListener(bleStatusListener)
            it.removeProcessListener(processListener)
        }

    }

    fun loadConfig(){
        requestNet(call = {
            flow{
                // A missing modelId throws inside the flow, so the error branch posts an empty
                // list.
                val modelId=carDevice.value?.modelId?:throw ApiException(-1,"车辆型号为空")
                val result=getCarModelConfig(modelId)
                logd("配置-》$result")
                emit(result)
            }
        }, result = {
            modelConfs.postValue(it?: emptyList())
        }, error = {
            modelConfs.postValue(emptyList())
            false
        })
    }

    suspend fun getCarModelConfig(modelId: String): List<ModelConf>?{
        //先查询本地的
        var ebikeModelConfigs: List<ModelConf>? = RoomManager.modelConfDao.queryByModelId(modelId)
        if (!Global.isLogin()) {
            //如果未登录，这只返回本地的信息
            return ebikeModelConfigs
        }
        // Only the first cached row's isValid decides whether the whole list is refreshed.
        if (ebikeModelConfigs.isNullOrEmpty() || !ebikeModelConfigs.first().isValid()) {
            //若本地数据不存在或许过期，则请求服务器更新
            val result = apiProxy.app.getModelConf(modelId)
            //如果服务器获取成功，更新本地数据
            val data = result?.data
            if (!data.isNullOrEmpty()) {
                // deleteAll clears cached configs for every model, not just this modelId, before
                // the new batch is stored.
                RoomManager.modelConfDao.deleteAll()
                for (conf in data) {
                    // The row id is built from the code, so code "A1" becomes "modelId_A1".
                    conf.id="modelId_"+conf.code
                    conf.modelId=modelId
                    conf.updateTimeMillis=System.currentTimeMillis()
                }
                RoomManager.modelConfDao.addBatch(data)
                // An empty server result keeps the stale cached rows as the returned value.
                ebikeModelConfigs = data
            }
        }
        return ebikeModelConfigs

    }

    companion object {
        private const val CONTROLLING = 0
        private const val CONTROL_SUCCESS = 1
        private const val CONTROL_FAIL = 2
    }
}
