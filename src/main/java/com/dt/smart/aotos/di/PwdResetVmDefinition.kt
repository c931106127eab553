/*
 * Koin definition function that builds the password-reset view model from a resolved dependency
 * plus an account and a code.
 */
package com.dt.smart.aotos.di

import com.dt.smart.aotos.ui.login.pwd.reset.PwdResetVM
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * ＞＞＞ 重置密码页
 *
 * 参数：
 * @param 1 account 帐号
 * @param 2 code
 *
 */
object PwdResetVmDefinition : (Scope, ParametersHolder) -> PwdResetVM {

    /**
     * Both values are Strings read by position, so swapping their order at the call site would
     * pass the account as the code without any type error.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): PwdResetVM =
        PwdResetVM(
            scope.get(),
            // 1.account
            holder.elementAt(0, String::class),
            // 2.code
            holder.elementAt(1, String::class)
        )
}
