/*
 * Caches a model's gear and light settings with a timestamp that decides freshness.
 */
package com.dt.smart.aotos.net.entity

data class ModelConf(
    var id: String,
    var modelId: String,
    val code: Int,
    val name: String,
    val gearList: List<GearData>?,
    val lightList: List<GearData>?,
    var updateTimeMillis: Long
) {
    /**
     * 当前本地缓存车型档位配置是否有效
     */
    fun isValid(): Boolean {
        // The cache stays valid for ten hours: 3600000 ms × 10 = 36,000,000 ms after
        // updateTimeMillis.
        return System.currentTimeMillis() - updateTimeMillis < 3600000L * 10
    }
}
