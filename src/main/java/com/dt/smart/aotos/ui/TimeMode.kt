/*
 * Enumerates four time modes: DAY, WEEK, MONTH and YEAR.
 */
package com.dt.smart.aotos.ui

enum class TimeMode {
    DAY, WEEK, MONTH, YEAR
}
