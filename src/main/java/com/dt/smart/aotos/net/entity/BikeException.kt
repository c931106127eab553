/*
 * Records a bike event with an optional code and text in two languages, plus a timestamp, an ID
 * and a numeric read flag.
 */
package com.dt.smart.aotos.net.entity

data class BikeException(
    var carName: String? = null,
    var code: String? = null,
    var showCode: String? = null,
    var enContent: String? = null,
    var chContent: String? = null,
    var createTime: Long,
    var id: String,
    var read: Int
) {
    /**
     * True only when read is 0, and any other value gives false; being a body property, it is left
     * out of equals and copy.
     */
    val isRead: Boolean
        get() = read == 0x00
}
