/*
 * Loops until the collecting coroutine is cancelled, and emits the Init step whenever
 * vm.connectStatus is null.
 */
package com.dt.smart.aotos.ui.device

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * 蓝牙连接状态机的轮询源,每100ms发射一次当前连接状态
 **/
internal suspend fun FlowCollector<ConnectStep>.pollConnectStatus(vm: DeviceVM) {
    while (true) {
        emit(vm.connectStatus ?: vm.STEP_INIT)
        delay(100)
    }
}
