/*
 * Moves the connection state machine forward by one polled step at a time. Each branch throttles
 * by the step's timestamp, sends its command through vm, and sets vm.connectStatus to the next
 * step or back to Init when its retries run out. The step forwarded at the end is always the one
 * that arrived, so a new step only acts on a later poll. The fields count, timestamp, sort and
 * group live on the polled step objects and carry over between polls.
 */
package com.dt.smart.aotos.ui.device

import android.os.SystemClock
import com.clj.fastble.BleManager
import com.dt.smart.aotos.ble.BleLogger
import kotlinx.coroutines.flow.FlowCollector

//6.版本校验
//7.鉴权
//8.授时
//9.获取固件版本
internal class ConnectStatusStepCollector(
    private val collector: FlowCollector<ConnectStep>,
    private val vm: DeviceVM,
) : FlowCollector<ConnectStep> {
    override suspend fun emit(value: ConnectStep) {
        val connectStatusStepCollector = value
        when (connectStatusStepCollector) {
            is ConnectStep.Init -> {
                //连接车辆,刚发起连接,还未开启版本同步或鉴权
                vm.cmdResponseCount = 0
                vm.requestError = true
                vm.hasCmdResponse = false
                // The previous link and BLE manager are torn down first, so the old car's
                // connection is not still open when the new connector is created.
                BleManager.getInstance().disconnectAllDevice()
                BleManager.getInstance().destroy()
                val uuid = vm.getCurCarDevice()?.bleUUID
                val curConnectMac = vm.getCurCarDevice()?.bluetooth ?: ""
                BleLogger.bleLog("更新当前连接设备mac=${curConnectMac}")
                vm.curConnectMac = curConnectMac
                // With no UUID or an empty MAC no connector is created, yet the state still moves
                // to Connect, which then waits for vm.isConnect().
                if (uuid != null && curConnectMac.isNotEmpty()) {
                    vm.createMeterConnector(curConnectMac, uuid)
                }
                vm.connectStatus = vm.STEP_CONNECT
            }

            is ConnectStep.Connect -> {
                if (vm.isConnect()) {
                    //连接成功，进行版本同步
                    BleLogger.bleLog("连接成功，进行版本确认")
                    vm.meterConnector?.setCheckRandom(null)
                    val versionStatus = vm.STEP_VERSION
                    versionStatus.count = (0)
                    vm.connectStatus = versionStatus
                }
            }

            is ConnectStep.Version -> {
                //版本确认流程，超时后进入鉴权流程
                val time = SystemClock.uptimeMillis()
                val timeOut = (time - (connectStatusStepCollector.timestamp))
                // Version checks go out at least 200 ms apart; polls in between only pass the step
                // on.
                if (timeOut > 200) {
                    connectStatusStepCollector.timestamp = time
                    // count runs from 0 to 5 here, so six checks are sent. On the next timed tick,
                    // with count 6, the meter is treated as old protocol (version 0) and
                    // authentication starts with sort 1.
                    if (connectStatusStepCollector.count > 5) {
                        BleLogger.bleLog("版本确认超时，为旧协议仪表，进行鉴权")
                        vm.meterConnector?.setVersion(0)
                        val authenticationStatus = vm.STEP_AUTH
                        authenticationStatus.sort = (1)
                        authenticationStatus.count = (0)
                        vm.connectStatus = authenticationStatus
                    } else {
                        BleLogger.bleLog("版本确认")
                        vm.meterConnector?.setVersion(1)
                        vm.sendCheckVersion()
                        connectStatusStepCollector.count += 1
                    }
                }
            }

            is ConnectStep.Authentication -> {
                //进行鉴权操作
                val time = SystemClock.uptimeMillis()
                val timeOut = (time - (connectStatusStepCollector.timestamp))
                if (timeOut > 500) {
                    connectStatusStepCollector.timestamp = time
                    BleLogger.bleLog("进行第${connectStatusStepCollector.sort}次鉴权，count=${connectStatusStepCollector.count}")
                    connectStatusStepCollector.count += 1
                    // count is raised before the test, so sends happen at counts 1, 2 and 3, and
                    // the fourth timed tick restarts from Init.
                    if (connectStatusStepCollector.count > 3) {
                        vm.connectStatus = vm.STEP_INIT
                    } else {
                        vm.sendAuthentication(connectStatusStepCollector.sort)
                    }
                }
            }

            is ConnectStep.Timing -> {
                //进行授时操作
                val time = SystemClock.uptimeMillis()
                val timeOut = (time - (connectStatusStepCollector.timestamp))
                if (timeOut > 200) {
                    connectStatusStepCollector.timestamp = time
                    BleLogger.bleLog("进行授时")
                    connectStatusStepCollector.count += 1
                    // This uses the same rule of three attempts as authentication, but 200 ms
                    // apart.
                    if (connectStatusStepCollector.count > 3) {
                        vm.connectStatus = vm.STEP_INIT
                    } else {
                        vm.sendTiming()
                    }
                }
            }

            is ConnectStep.FIRMWARE_VERSION -> {
                //获取固件版本
                val time = SystemClock.uptimeMillis()
                val timeOut = (time - (connectStatusStepCollector.timestamp))
                if (timeOut > 200) {
                    connectStatusStepCollector.timestamp = time
                    BleLogger.bleLog("进行第${connectStatusStepCollector.count}次固件版本获取")
                    connectStatusStepCollector.count += 1
                    // After three fetches the firmware version is given up rather than restarting,
                    // and communication begins with group 1.
                    if (connectStatusStepCollector.count > 3) {
                        val communicatingStatus = vm.STEP_COMMUNICATE
                        communicatingStatus.group = (1)
                        vm.connectStatus = communicatingStatus
                    } else {
                        vm.sendFirmwareVersion()
                    }
                }
            }

            is ConnectStep.Communicating -> {
                //获取车辆数据
                if (!(vm.hasCmdResponse) && vm.cmdResponseCount > 5) {
                    vm.connectStatus = vm.STEP_INIT
                }
                val timeOut = vm.COMMUNICATE_INTERVAL
                val time = SystemClock.uptimeMillis()
                if ((time - connectStatusStepCollector.timestamp) > timeOut) {
                    connectStatusStepCollector.timestamp = time
                    if (!(vm.hasCmdResponse)) {
                        // Only rounds sent while hasCmdResponse is false are counted; the sixth
                        // such round makes the check above reset on a later poll.
                        vm.cmdResponseCount = vm.cmdResponseCount + 1
                    }
                    vm.requestParamsGroup(connectStatusStepCollector.group)
                    // The group alternates 1, 2, 1, 2, so the two parameter groups are requested
                    // in turn, one per interval.
                    if (connectStatusStepCollector.group == 1) {
                        connectStatusStepCollector.group = (2)
                    } else {
                        connectStatusStepCollector.group = (1)
                    }
                }
            }
        }
        // This forwards the step that arrived, even if vm.connectStatus was just replaced above.
        collector.emit(connectStatusStepCollector)
    }
}
