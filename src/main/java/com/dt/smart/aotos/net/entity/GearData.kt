/*
 * Holds a gear entry: the display string viewGear plus the integers def and computerGear.
 */
package com.dt.smart.aotos.net.entity

data class GearData(val def: Int,val viewGear: String,val computerGear: Int)
