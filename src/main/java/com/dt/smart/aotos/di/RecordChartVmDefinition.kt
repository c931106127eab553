/*
 * Koin definition function that builds the record chart view model from a resolved dependency and
 * a caller-supplied record id.
 */
package com.dt.smart.aotos.di

import com.dt.smart.aotos.ui.record.chart.RecordChartVM
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * ＞＞＞ 记录chart详情
 *
 * 参数：
 * @param recordId 记录id
 *
 */
object RecordChartVmDefinition : (Scope, ParametersHolder) -> RecordChartVM {

    /**
     * The record id is read as the first parameter with type Long, so the caller must pass it
     * first.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): RecordChartVM =
        RecordChartVM(
            scope.get(),
            // 1.recordId
            holder.elementAt(0, Long::class)
        )
}
