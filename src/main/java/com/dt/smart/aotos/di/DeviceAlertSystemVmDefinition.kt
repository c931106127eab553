/*
 * Koin definition function that builds the device system-alarm view model, resolving its single
 * dependency from the scope.
 */
package com.dt.smart.aotos.di

import com.dt.smart.aotos.ui.device.alert.system.DeviceAlertSystemVM
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * ＞＞＞ 设备告警-系统报警
 */
object DeviceAlertSystemVmDefinition : (Scope, ParametersHolder) -> DeviceAlertSystemVM {

    /**
     * No parameters are read, and the constructor argument's type is inferred for scope.get().
     */
    override fun invoke(scope: Scope, it: ParametersHolder): DeviceAlertSystemVM =
        DeviceAlertSystemVM(scope.get())
}
