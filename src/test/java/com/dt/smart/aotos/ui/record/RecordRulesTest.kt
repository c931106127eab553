package com.dt.smart.aotos.ui.record

import com.dt.smart.aotos.ble.HistoryTrip
import com.dt.smart.aotos.net.entity.NoTrackResult
import com.dt.smart.aotos.utils.DataConverter
import com.jalrofen.lib_common.util.TimeUtil
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Test

/** The rules the records jobs rest on: a day's place in the week chart, km and mile values, the uploaded ride, the zone a rank asks in. */
class RecordRulesTest {

    private fun day(text: String, tenthKm: Double = 0.0, seconds: Long = 0) =
        NoTrackResult(LocalDateTime.parse(text).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(), tenthKm, seconds)

    @Test
    fun aDayTakesItsWeekdaySlotMondayFirst() {
        // 2026-12-14 is a Monday: the chart's x is getWeekDate() - 1
        assertEquals(listOf(1, 2, 6, 7), listOf("2026-12-14T00:00", "2026-12-15T12:00", "2026-12-19T23:59", "2026-12-20T23:59")
            .map { day(it).getWeekDate() })
        assertEquals("12/20", day("2026-12-20T23:59").dateFormat())
    }

    @Test
    fun distancesAndSpeedsInKmOrMiles() {
        // the server's mileage is in tenths of a km; miles are rounded to tenths
        assertEquals(listOf("16.3", "10.1", "0.0", "0.0"), listOf(true to 163.0, false to 163.0, true to 0.0, false to 0.0)
            .map { (km, v) -> DataConverter.converterMileageStrByUnit(km, v) })
        assertEquals(2.5, DataConverter.converterMileageByUnit(false, 40.0), 0.0)
        assertEquals(3.1, DataConverter.getMileageByUnit(false, 5.0), 1e-9)
        assertEquals(15.534, DataConverter.km2Mph(25), 1e-3) // the dashboard's speeds
        // a day's average speed: 16.3 km in 45 min; no time, no speed
        val ride = day("2026-12-15T09:00", 163.0, 2700)
        assertEquals("21.7", DataConverter.converterMileageStrByUnit(true, ride.avgSpeed()))
        assertEquals("13.5", DataConverter.converterMileageStrByUnit(false, ride.avgSpeed()))
        assertEquals("00:45:00", ride.ridingTimeFormat())
        assertEquals(0.0, day("2026-12-15T09:00", 163.0, 0).avgSpeed(), 0.0)
        assertEquals(0.0, DataConverter.converterAvgSpeed(40.0, 0.0), 0.0)
        // L models' short distances in metres or feet
        assertEquals(listOf("5.00", "16.40"), listOf(true, false).map { DataConverter.converterMileagesStrOfL(it, 0.05) })
    }

    @Test
    fun aMeterRideUploadsInTheServersUnits() {
        fun trip(model: String) = HistoryTrip().apply {
            modelCode = model; mileage = 166; ridingDate = 1797325200; ridingTime = 1800; timePeriod = 2; maxSpeed = 250
        }.mapRecord()
        // L models count hundredths where the others count tenths
        assertEquals("166", trip("AB").mileage)
        assertEquals(1.66, trip("L2").mileage.toDouble(), 1e-9)
        val r = trip("AB")
        assertEquals(listOf("1797325200", "1800", "2", "250"), listOf(r.ridingDate, r.ridingTime, r.timePeriod, r.maxSpeed))
    }

    @Test
    fun aRankAsksInTheDevicesZoneInHours() {
        val saved = TimeZone.getDefault()
        try {
            assertEquals(listOf(8, -5, 0), listOf("GMT+08:00", "GMT-05:00", "UTC").map {
                TimeZone.setDefault(TimeZone.getTimeZone(it)); TimeUtil.getTimeZoneOffset()
            })
        } finally {
            TimeZone.setDefault(saved)
        }
    }
}
