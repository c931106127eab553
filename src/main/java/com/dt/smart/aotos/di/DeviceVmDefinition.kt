/*
 * Koin definition function that builds the device home view model from one scope-resolved
 * dependency.
 */
package com.dt.smart.aotos.di

import com.dt.smart.aotos.ui.device.DeviceVM
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * ＞＞＞ 设备首页
 */
object DeviceVmDefinition : (Scope, ParametersHolder) -> DeviceVM {

    /**
     * The caller's parameters are unused here.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): DeviceVM =
        DeviceVM(scope.get())
}
