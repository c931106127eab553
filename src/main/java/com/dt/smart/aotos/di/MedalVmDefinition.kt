/*
 * Koin definition function that builds the medal view model from one scope-resolved dependency.
 */
package com.dt.smart.aotos.di

import com.dt.smart.aotos.ui.me.medal.MedalVM
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * ＞＞＞ 勋章
 */
object MedalVmDefinition : (Scope, ParametersHolder) -> MedalVM {

    /**
     * The caller's parameters are unused; scope.get() infers the argument type.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): MedalVM =
        MedalVM(scope.get())
}
