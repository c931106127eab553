/*
 * Koin definition function that builds the "me" home view model from one scope-resolved
 * dependency.
 */
package com.dt.smart.aotos.di

import com.dt.smart.aotos.ui.me.MeVM
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * ＞＞＞ 我的首页
 */
object MeVmDefinition : (Scope, ParametersHolder) -> MeVM {

    /**
     * The parameters are ignored here.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): MeVM =
        MeVM(scope.get())
}
