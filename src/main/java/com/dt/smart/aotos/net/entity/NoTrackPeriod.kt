package com.dt.smart.aotos.net.entity

/**
 * Every field has a default, so it can be built with no arguments.
 */
data class NoTrackPeriod(
    val ridingTime: Long = 0,
    val timePeriod: Int = 0,//0:清晨 1:上午 2:中午 3:下午 4:晚上
    val ridingDate: Long = 0,
    val mileage: Double = 0.0  ,//骑行总里程数
    val maxSpeed: Double = 0.0,
    val calorie: Double = 0.0, //大卡
    /**
     * 当前测量单位是否是米/公里
     */
    var unitM: Boolean = false

)
