/*
 * Converts and formats riding figures for display: distances to km or miles, speeds, calories, CO2
 * and tree figures, plus byte sizes and counts. The unit is chosen by an isKm flag, and unit
 * labels come from string resources. The numeric converters return Double, and the Str variants
 * pass that value through formatPattern with HALF_UP rounding. The object holds no state, so calls
 * can come in any order.
 */
package com.dt.smart.aotos.utils

import com.jalrofen.lib_common.extensions.format
import com.jalrofen.lib_common.extensions.formatPattern
import com.dt.smart.aotos.R
import com.dt.smart.aotos.ext.resString
import java.math.BigDecimal
import java.math.RoundingMode

object DataConverter {

    /**
     * 里程单位
     */
    fun unit(isKm: Boolean): String {
        return resString(if (isKm) R.string.ble_unit_type_o2 else R.string.ble_unit_type_12)
    }

    fun unitM(isKm: Boolean): String {
        return resString(if (isKm) R.string.unit_m else R.string.unit_ft)
    }

    /**
     * 速度单位
     */
    fun speedUnit(isKm: Boolean): String {
        return resString(if (isKm) R.string.ble_unit_type_o4 else R.string.ble_unit_type_13)
    }

    /**
     * 将现有(km公里)单位转换成用户设置的单位的里程
     */
    @JvmStatic
    fun converterMileageStrByUnit(isKm: Boolean, mileage: Double): String {
        // Expects mileage in tenths, the same input that converterMileageByUnit takes.
        return converterMileageByUnit(isKm, mileage).formatPattern(roundingMode = RoundingMode.HALF_UP)
    }

    @JvmStatic
    fun getMileageStrByUnit(isKm: Boolean, mileage: Double): String {
        return getMileageByUnit(isKm, mileage).formatPattern(roundingMode = RoundingMode.HALF_UP)
    }

    @JvmStatic
    fun getMileageByUnit(isKm: Boolean, mileage: Double): Double {
        // Scales whole km up to tenths so converterMileageByUnit can be reused: 12.3 becomes 123,
        // which gives 12.3 km or 7.6 mi.
        return converterMileageByUnit(isKm, mileage * 10)
    }

    /**
     * 将mileage公里里程转成指定单位的里程，如km、mi公里、英里
     * @param isKm 是否为公里单位
     * @param mileage 里程
     * @return 指定单位的里程
     */
    @JvmStatic
    fun converterMileageByUnit(isKm: Boolean, mileage: Double): Double {
        // Input is in tenths of a km: 123 gives 12.3 when isKm is true, and otherwise
        // converterMileage(123), which is 7.6.
        return if (isKm)//km
            mileage * 0.1
        else//mi
            converterMileage(mileage)
    }

    /**
     * 将km公里转成英里
     */
    @JvmStatic
    fun converterMileage(mileage: Double): Double {
        // Adding 0.5 before truncating rounds half up at the tenths digit, and the division by 10
        // then places that digit: 123 * 0.62137119 = 76.43, plus 0.5 is 76.93, truncated to 76,
        // which gives 7.6.
        return (mileage * 0.62137119 + 0.5).toInt().toBigDecimal().divide(BigDecimal(10))
                .toDouble()
    }

    /**
     * Multiplies by 100 for km or by 328 otherwise, then formats with two decimals;
     * converterMileagesOfL returns the same product unformatted.
     */
    fun converterMileagesStrOfL(isKm: Boolean, mileage: Double): String {
        return if (isKm)//km
            format(mileage * 100, "0.00")
        else//mi
            format(mileage * 328, "0.00")
    }

    fun converterMileagesOfL(isKm: Boolean, mileage: Double): Double {
        return if (isKm)//km
            mileage * 100
        else//mi
            mileage * 328
    }

    /**
     * 转换到平均速度
     * @param mileage 里程
     * @param duration 时间
     * @return 平均速度
     */
    @JvmStatic
    fun converterAvgSpeed(mileage: Double, duration: Double): Double {
        // A zero duration returns 0.0 instead of dividing, which would give Infinity or NaN.
        if (duration == 0.0) return 0.0
        return mileage / duration
    }

    /**
     * 将km公里转成树
     */
    @JvmStatic
    fun converterSaveTree(mileage: Double): String {
        return converterSaveTreeValue(mileage).formatPattern()
    }

    /**
     * 将km公里转成树
     */
    @JvmStatic
    fun converterSaveTreeValue(mileage: Double): Double {
        return 0.0136 * mileage
    }

    /**
     * 将mileage公里里程转成卡路里
     */
    @JvmStatic
    fun converterCalorie(mileage: Double): Double {
        return 1.8 * mileage
    }

    /**
     * 计算卡路里
     * @param assistLevel 助力等级
     * @param workAssistRatio 助力比
     * @param motorPower 电机功率
     * @param speed 速度
     * @param torque 力矩
     * @param time 记录的间隔（ms）
     */
    @JvmStatic
    fun converterCalorie(assistLevel: Int, workAssistRatio: Int, motorPower: Int, speed: Int, torque: Int, time: Int):Int {
        // With assistLevel 0, power comes from speed using integer division (speed 25 gives
        // 25*750/3600 = 5). Otherwise motorPower is divided by workAssistRatio, and a zero ratio
        // yields 0 instead of a division error.
        val realTimePower = if(assistLevel == 0x00) ((speed * 250 * 3) / 3600) else if(workAssistRatio != 0x00) (motorPower/workAssistRatio).toInt() else 0
        // Power times seconds times 0.23900573, then truncated: power 5 over 2000 ms gives 5 * 2.0
        // * 0.239 ≈ 2.39, which is returned as 2.
        val calories = realTimePower * (time / 1000.0) * 0.23900573f
        return calories.toInt()
    }

    /**
     * 将里程转成co2
     */
    @JvmStatic
    fun converterCo2(mileage: Double): Double {
        return mileage / 60
    }

    /**
     * 将km里程转成co2
     */
    @JvmStatic
    fun converterCo2ByMileage(mileage: Double): Double {
        // Zero or negative mileage yields 0.0. Otherwise the result is 0.174 per unit plus 0.5, so
        // 10 gives about 2.24; the Float constant widens with a slight binary error.
        return if (mileage <= 0) 0.0 else ((0.174f * mileage) + 0.5)
    }

    @JvmStatic
    fun valueMultiple(source: Double, multiple: Double = 0.1): String {
        // The Double source is truncated to Int before scaling: 12.7 with the default 0.1 gives
        // 1.2.
        return valueMultipleValue(source.toInt(), multiple).formatPattern(
            roundingMode = RoundingMode.HALF_UP
        )
    }

    @JvmStatic
    fun valueMultiple(source: Int, multiple: Double = 0.1): String {
        return valueMultipleValue(source, multiple).formatPattern(
            roundingMode = RoundingMode.HALF_UP
        )
    }

    @JvmStatic
    fun valueMultiple(source: Long, multiple: Double = 0.1): String {
        return valueMultiple(source.toInt(), multiple)
    }

    @JvmStatic
    fun valueMultipleValue(source: Int, multiple: Double = 0.1): Double {
        return source.times(multiple)
    }

    fun valueMultipleValue(source: Long, multiple: Double = 0.1): Double {
        return valueMultipleValue(source.toInt(), multiple)
    }

    @JvmStatic
    fun valueDivMultiple(source: Int, multiple: Int = 1): String {
        // Scales by 0.1, then divides by multiple in Double arithmetic: 250 with multiple 2 gives
        // 12.5.
        return (source.times(0.1).div(multiple)).formatPattern(roundingMode = RoundingMode.HALF_UP)
    }

    @JvmStatic
    fun format(source: Double, digist: Int): String {
        return source.format(digist)
    }

    @JvmStatic
    @JvmOverloads
    fun format(source: Double, pattern: String = "0.##"): String {
        return source.formatPattern(pattern)
    }

    @JvmStatic
    fun format(source: Float, digist: Int): String {
        return source.format(digist)
    }

    @JvmStatic
    @JvmOverloads
    fun format(source: Float, pattern: String = "0.#"): String {
        return source.formatPattern(pattern)
    }

    @JvmStatic
    fun formatPrice(source: Double): String {
        return source.formatPattern("0.00")
    }

    @JvmStatic
    fun formatTotalPrice(source: Double): String {
        return source.formatPattern("#,##0.00")
    }

    /**
     * 把字节转换为合适的界面展示。如byteSize=1048576，precision=2，那么最终会返回1.00MB
     *
     * @param byteSize  字节长度
     * @param precision 精度，保留小数点后面几位数字
     * @return 格式化后并带有单位的字符串，如：20.00MB
     */
    fun byte2FitMemorySize(byteSize: Long, precision: Int): String {
        // A negative precision or size throws IllegalArgumentException through require.
        require(precision >= 0) { "precision shouldn't be less than zero!" }
        require(byteSize >= 0) { "byteSize shouldn't be less than zero!" }
        // Thresholds are powers of 1024, and the first range that fits picks the unit: 1536 with
        // precision 1 gives 1.5KB.
        return when {
            byteSize < 1024 -> {
                String.format("%." + precision + "fB", byteSize.toDouble())
            }
            byteSize < 1048576 -> {
                String.format("%." + precision + "fKB", byteSize.toDouble() / 1024)
            }
            byteSize < 1073741824 -> {
                String.format("%." + precision + "fMB", byteSize.toDouble() / 1048576)
            }
            else -> {
                String.format("%." + precision + "fGB", byteSize.toDouble() / 1073741824)
            }
        }
    }

    /**
     * @param num:待处理的数字
     * @功能: 将数字格式化成能友好查看的格式。如：1001 -> 1.0k
     */
    @JvmStatic
    fun formatToUnitK(num: Int?): String {
        // Null gives "0". The test is strictly greater than 1000, so 1000 stays "1000", and
        // rounding is DOWN, so 1999 becomes 1.9k.
        return if (num == null) {
            "0"
        } else if (num > 1000) {
            "${(num * 1.0 / 1000).formatPattern("0.0", RoundingMode.DOWN)}k"
        } else num.toString()
    }

    /**
     * 功能：将米数格式化，小于1000米显示为m，否则转换为km
     */
    @JvmStatic
    fun formatMileage(num: Int): String {
        // Values below 1000 stay in whole meters (999 gives 999m). Otherwise the value is divided
        // by 1000 in Float and formatted with the default pattern, so 1500 becomes 1.5 before
        // formatting and gets the km suffix.
        return if (num < 1000) "${num}m"
        else "${(num * 1.0f / 1000).formatPattern()}km"
    }

    /**
     * 将每小时的速度换算成每秒的里程
     */
    @JvmStatic
    fun converterMileageByRealTimeSpeed(realTimeSpeed: Double): Double {
        // The factor is 1/3600, which turns a per-hour speed into distance per second.
        return realTimeSpeed * 0.0002777777777777778
    }

    /**
     * 将km/h转成mph
     */
    @JvmStatic
    fun km2Mph(speed: Int): Double {
        return speed * 0.62137119
    }

    /**
     * 将英里转成公里
     */
    @JvmStatic
    fun mile2Km(mileage: Int): Double {
        return mileage / 0.62137119
    }
}
