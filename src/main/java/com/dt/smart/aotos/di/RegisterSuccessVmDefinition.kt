/*
 * Koin definition function that builds the registration-success view model from one scope-resolved
 * dependency.
 */
package com.dt.smart.aotos.di

import com.dt.smart.aotos.ui.register.success.RegisterSuccessVM
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * ＞＞＞ 注册成功页
 */
object RegisterSuccessVmDefinition : (Scope, ParametersHolder) -> RegisterSuccessVM {

    /**
     * The parameters are ignored; scope.get() resolves the argument by its inferred type.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): RegisterSuccessVM =
        RegisterSuccessVM(scope.get())
}
