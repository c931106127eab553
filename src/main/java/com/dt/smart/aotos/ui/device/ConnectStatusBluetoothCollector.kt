/*
 * Checks the link on each polled step and passes the step on unchanged. It copies vm.isConnect()
 * into vm.getDeviceStatus(), posting only when the status changes. It restarts the state machine
 * at Init when the stored car's MAC differs from the connected one, shuts BLE down and stops
 * polling when no car is stored, and drops Communicating back to Init after a disconnect.
 */
package com.dt.smart.aotos.ui.device

import com.clj.fastble.BleManager
import com.jalrofen.lib_common.ble.BleStatus
import com.dt.smart.aotos.ble.BleLogger
import kotlinx.coroutines.flow.FlowCollector

//1.判断蓝牙连接状态
//2.判断车辆蓝牙mac和当前连接的是否一致,不一致表示更换了车辆,需要更新
//3.本地没有车辆
internal class ConnectStatusBluetoothCollector(
    private val collector: FlowCollector<ConnectStep>,
    private val vm: DeviceVM,
) : FlowCollector<ConnectStep> {
    override suspend fun emit(value: ConnectStep) {
        val connectStatusBluetoothCollector = value
        val lastCarMac = vm.getCurCarDevice()?.bluetooth ?: ""
        val curConnectMac = vm.curConnectMac ?: ""
        val isConnect = vm.isConnect()
        if (isConnect && vm.getDeviceStatus().value != BleStatus.CONNECTED) {
            vm.getDeviceStatus().postValue(BleStatus.CONNECTED)
        } else if (!isConnect && vm.getDeviceStatus().value != BleStatus.UNCONNECT) {
            vm.getDeviceStatus().postValue(BleStatus.UNCONNECT)
        }
        // The MAC mismatch only counts once the machine has left Init, because the Init branch of
        // the step collector is what copies the stored car's MAC into curConnectMac.
        if (vm.connectStatus !is ConnectStep.Init && lastCarMac != curConnectMac) {
            BleLogger.bleLog("切换连接设备${lastCarMac}")
            vm.connectStatus = vm.STEP_INIT
        } else if (lastCarMac.isEmpty()) {
            BleLogger.bleLog("当前已经没有车辆,停止轮询任务，等添加车辆后再开启")
            BleManager.getInstance().disconnectAllDevice()
            BleManager.getInstance().destroy()
            vm.stopConnectInterval()
        } else if (!isConnect) {
            if (vm.connectStatus is ConnectStep.Communicating) {
                vm.connectStatus = vm.STEP_INIT
            }
        }
        collector.emit(connectStatusBluetoothCollector)
    }
}
