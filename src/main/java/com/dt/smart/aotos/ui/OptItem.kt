/*
 * Option record: opt code, optName, optional data, attachment and type; toString returns optName.
 */
package com.dt.smart.aotos.ui

data class OptItem @JvmOverloads constructor(val opt : Int,val optName : String,var data : Any? = null ,var attachment:Any? = null,val type :Int = 0){
    override fun toString(): String {
        return optName
    }
}
