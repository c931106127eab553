/*
 * Mutable trip totals whose nullable Float fields are read through the _2 getters. Those getters
 * truncate toward zero to Int, or widen to Double, and yield 0 when a field is unset.
 */
package com.dt.smart.aotos.net.entity

class RealTimeTripData(
    var sumMileage: Float? = null,
    var sumTime: Float? = null,
    var sumCalorie: Float? = null,
    var maxSpeed: Float? = null,
    var avgSeep: Float? = null,
    var sumCarbonEmission: Float? = null
) {
    var userId: String? = null
    var bikeId: String? = null
    /**
     * Example: sumTime 59.9 gives 59, and null gives 0.
     */
    val sumTime_2: Int
        get() = sumTime?.toInt() ?: 0
    val sumMileage_2: Int
        get() = sumMileage?.toInt() ?: 0
    val sumCalorie_2: Int
        get() = sumCalorie?.toInt() ?: 0
    val maxSpeed_2: Int
        get() {return maxSpeed?.toInt() ?: 0}
    val avgSeep_2: Int
        get() {return avgSeep?.toInt() ?: 0
    }
    val sumCarbonEmission_2: Double
        get() {return  sumCarbonEmission?.toDouble() ?: 0.0}


    /**
     * Prints userId and bikeId first, then the constructor fields; the derived _2 values are left
     * out.
     */
    override fun toString(): String {
        return "RealTimeTripData(" +
                " userId=$userId," +
                " bikeId=$bikeId," +
                " sumMileage=$sumMileage," +
                " sumTime=$sumTime," +
                " sumCalorie=$sumCalorie," +
                " maxSpeed=$maxSpeed," +
                " avgSeep=$avgSeep," +
                " sumCarbonEmission=$sumCarbonEmission" +
                ")"
    }
}
