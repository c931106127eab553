/*
 * Koin definition function that builds the registration view model from one scope-resolved
 * dependency.
 */
package com.dt.smart.aotos.di

import com.dt.smart.aotos.ui.register.RegisterVM
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * ＞＞＞ 注册页
 */
object RegisterVmDefinition : (Scope, ParametersHolder) -> RegisterVM {

    /**
     * The caller's parameters are unused here.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): RegisterVM =
        RegisterVM(scope.get())
}
