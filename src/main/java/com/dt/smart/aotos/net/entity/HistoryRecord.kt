/*
 * Holds one riding record's fields as mutable strings, each defaulting to empty.
 */
package com.dt.smart.aotos.net.entity

class HistoryRecord {
    var bikeId = ""
    var userId = ""
    var ridingTime = ""
    var maxSpeed = ""
    var timePeriod = ""
    var mileage = ""
    var ridingDate = ""
}
