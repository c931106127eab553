/*
 * Koin definition function that builds the login verification-code view model from one resolved
 * dependency.
 */
package com.dt.smart.aotos.di

import com.dt.smart.aotos.ui.login.verify.LoginVerifyVM
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * ＞＞＞ 登录验证码
 */
object LoginVerifyVmDefinition : (Scope, ParametersHolder) -> LoginVerifyVM {

    /**
     * The caller's parameters are unused; only the scope supplies the argument.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): LoginVerifyVM =
        LoginVerifyVM(scope.get())
}
