/*
 * Holds one day's riding date, mileage and duration, and derives display strings, an average speed
 * and a 1–7 bar slot.
 */
package com.dt.smart.aotos.net.entity

import com.jalrofen.lib_common.extensions.formatDate
import com.jalrofen.lib_common.extensions.millsFormat
import com.jalrofen.lib_common.util.TimeUtil

data class NoTrackResult(
    /**
     * 骑行日期(几号)
     */
    val date: Long,
    /**
     * 骑行里程
     */
    val mileage: Double,
    /**
     * 骑行时间
     */
    val ridingTime: Long,
    /**
     * 当前测量单位是否是米/公里
     */
    var unitKm: Boolean = false
) {

    fun dateFormat(): String = date.formatDate("MM/dd")


    fun ridingTimeFormat(): String = ridingTime.millsFormat("%02d:%02d:%02d")


    //平均骑行速度。公里每小时
    fun avgSpeed():Double{
        val hours = ridingTime / 3600.0
        // A zero duration returns 0.0 rather than dividing by zero; mileage 30 with ridingTime
        // 7200 yields 15.0.
        return if(hours == 0.0) 0.0 else mileage / hours
    }

    /**
     * 返回bar显示，第几天
     *
     * return 1 - 7
     */
    fun getWeekDate():Int{
        return TimeUtil.dateToWeek(date).let {
            // A zero from dateToWeek becomes 7, so the result stays within 1–7.
            if(it == 0){
                it + 7
            } else {
                it
            }
        }
    }
}
