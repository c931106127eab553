/*
 * Koin definition function that builds the forgot-password view model from one scope-resolved
 * dependency.
 */
package com.dt.smart.aotos.di

import com.dt.smart.aotos.ui.login.pwd.ForgetPwdVM
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * ＞＞＞ 忘记密码
 */
object ForgetPwdVmDefinition : (Scope, ParametersHolder) -> ForgetPwdVM {

    /**
     * The parameters are ignored; scope.get() infers the constructor argument's type.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): ForgetPwdVM =
        ForgetPwdVM(scope.get())
}
