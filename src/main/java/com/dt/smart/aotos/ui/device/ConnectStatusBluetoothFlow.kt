/*
 * Wraps an upstream step flow so that every collection sends each step through a
 * ConnectStatusBluetoothCollector before it reaches the downstream collector.
 */
package com.dt.smart.aotos.ui.device

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

//1.判断蓝牙连接状态
//2.判断车辆蓝牙mac和当前连接的是否一致,不一致表示更换了车辆,需要更新
//3.本地没有车辆
internal class ConnectStatusBluetoothFlow(
    private val upstream: Flow<ConnectStep>,
    private val vm: DeviceVM,
) : Flow<ConnectStep> {
    override suspend fun collect(collector: FlowCollector<ConnectStep>) {
        val connectStatusBluetoothCollector = ConnectStatusBluetoothCollector(collector, vm)
        return this.upstream.collect(connectStatusBluetoothCollector)
    }
}
