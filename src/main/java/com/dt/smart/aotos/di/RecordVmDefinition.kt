/*
 * Koin definition function that builds the record home view model from one scope-resolved
 * dependency.
 */
package com.dt.smart.aotos.di

import com.dt.smart.aotos.ui.record.RecordVM
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * ＞＞＞ 记录首页
 */
object RecordVmDefinition : (Scope, ParametersHolder) -> RecordVM {

    /**
     * The caller's parameters are unused here.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): RecordVM =
        RecordVM(scope.get())
}
