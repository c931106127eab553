/*
 * Mutable name and status pair, status defaulting to 0, printed by toString.
 */
package com.dt.smart.aotos.ui

data class SelfCheckItem(
    var name: String = "",
    var status : Int = 0,
){
    override fun toString(): String {
        return "SelfCheckItem(name=$name, status=$status)"
    }
}
