/*
 * Holds one stored ride and turns it into a HistoryRecord for the network, with every numeric
 * field written as a string; mileage for model codes starting with "L" is scaled by 0.01, so 1234
 * becomes "12.34".
 */
package com.dt.smart.aotos.ble

import com.dt.smart.aotos.net.entity.HistoryRecord

class HistoryTrip {
    var _id: Long = 0
    var bikeId: String = ""
    var mileage: Int = 0
    var maxSpeed: Int = 0
    var userId: String = ""
    var ridingDate: Long = 0
    var ridingTime: Int = 0
    var timePeriod: Int = 0
    var upload = false
    var modelCode = ""

    // 映射到网络详情
    fun mapRecord(): HistoryRecord {
        // _id, upload and modelCode are not copied into the record.
        val record = HistoryRecord()
        record.userId = userId
        record.bikeId = bikeId
        record.ridingTime = ridingTime.toString()
        record.maxSpeed = maxSpeed.toString()
        record.timePeriod = timePeriod.toString()
        // L 开头的车型里程单位为 0.01
        record.mileage = if (modelCode.startsWith("L")) mileage.toBigDecimal().movePointLeft(2).toPlainString() else mileage.toString()
        record.ridingDate = ridingDate.toString()
        return record
    }
}
