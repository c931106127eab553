/*
 * Wraps an upstream step flow so that collecting it runs each step through a
 * ConnectStatusStepCollector, which updates vm's state machine and then forwards the step
 * downstream.
 */
package com.dt.smart.aotos.ui.device

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

//6.版本校验
//7.鉴权
//8.授时
//9.获取固件版本
internal 	/**
 * 将当前 [ConnectStep] 阶段各自的定时/重试/下一阶段流转逻辑,
 * 包成一个 flow decorator(连接状态流程装饰器)
 * 统一处理
 * */
    class ConnectStatusStepFlow(
    private val upstream: Flow<ConnectStep>,
    private val vm: DeviceVM,
) : Flow<ConnectStep> {
    override suspend fun collect(collector: FlowCollector<ConnectStep>) {
        val connectStatusCollector = ConnectStatusStepCollector(collector, vm)
        return this.upstream.collect(connectStatusCollector)
    }
}
