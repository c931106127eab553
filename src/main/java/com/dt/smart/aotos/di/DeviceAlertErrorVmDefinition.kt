/*
 * Koin definition function that builds the device fault-alarm view model, resolving its single
 * dependency from the scope.
 */
package com.dt.smart.aotos.di

import com.dt.smart.aotos.ui.device.alert.error.DeviceAlertErrorVM
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * ＞＞＞ 设备告警-故障报警
 */
object DeviceAlertErrorVmDefinition : (Scope, ParametersHolder) -> DeviceAlertErrorVM {

    /**
     * No parameters are read, and the constructor argument's type is inferred for scope.get().
     */
    override fun invoke(scope: Scope, it: ParametersHolder): DeviceAlertErrorVM =
        DeviceAlertErrorVM(scope.get())
}
