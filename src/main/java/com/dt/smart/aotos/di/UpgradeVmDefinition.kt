/*
 * Koin definition function that builds the device-upgrade view model from one scope-resolved
 * dependency.
 */
package com.dt.smart.aotos.di

import com.dt.smart.aotos.ui.device.upgrade.UpgradeVM
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * ＞＞＞ 设备升级
 */
object UpgradeVmDefinition : (Scope, ParametersHolder) -> UpgradeVM {

    /**
     * The parameters are ignored; only the scope supplies the argument.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): UpgradeVM =
        UpgradeVM(scope.get())
}
