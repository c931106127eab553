/*
 * Koin definition function that builds the device-settings view model from one scope-resolved
 * dependency.
 */
package com.dt.smart.aotos.di

import com.dt.smart.aotos.ui.device.setting.DeviceSettingVM
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * ＞＞＞ 设备设置
 */
object DeviceSettingVmDefinition : (Scope, ParametersHolder) -> DeviceSettingVM {

    /**
     * The parameters are ignored; scope.get() resolves the argument by its inferred type.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): DeviceSettingVM =
        DeviceSettingVM(scope.get())
}
