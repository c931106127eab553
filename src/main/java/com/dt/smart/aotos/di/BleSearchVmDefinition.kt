/*
 * Koin definition function that builds the Bluetooth search view model from one dependency
 * resolved in the scope.
 */
package com.dt.smart.aotos.di

import com.dt.smart.aotos.ui.bind.search.BleSearchVM
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * ＞＞＞ 蓝牙搜索
 */
object BleSearchVmDefinition : (Scope, ParametersHolder) -> BleSearchVM {

    /**
     * The caller's parameters are unused; only the scope supplies the constructor argument.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): BleSearchVM =
        BleSearchVM(scope.get())
}
