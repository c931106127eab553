/*
 * Koin definition function that builds the battery-info view model from one scope-resolved
 * dependency.
 */
package com.dt.smart.aotos.di

import com.dt.smart.aotos.ui.device.battery.BatteryInfoVM
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * ＞＞＞ 电池信息
 */
object BatteryInfoVmDefinition : (Scope, ParametersHolder) -> BatteryInfoVM {

    /**
     * The parameters are ignored, and scope.get() infers the dependency's type from the
     * constructor.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): BatteryInfoVM =
        BatteryInfoVM(scope.get())
}
