/*
 * Mutable name and status pair, status defaulting to 0; toString lists both.
 */
package com.dt.smart.aotos.ui

data class SelfCheckingBean(var name: String, var status: Int = 0){
    override fun toString(): String {
        return "SelfCheckingBean(name=$name, status=$status)"
    }
}
