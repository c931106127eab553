package com.jalrofen.lib_common.util

import java.util.Calendar
import java.util.TimeZone

object TimeUtil {

    /**
     * The day of the week of a time in milliseconds, 0 for Sunday to 6 for Saturday.
     */
    fun dateToWeek(date: Long): Int =
        Calendar.getInstance().apply { timeInMillis = date }.get(Calendar.DAY_OF_WEEK) - 1

    /**
     * This device's offset from UTC now, in whole hours.
     */
    fun getTimeZoneOffset(): Int = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3_600_000
}
