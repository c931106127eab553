/*
 * Province record with en and zh strings, ids, level and cities; toString returns en.
 */
package com.dt.smart.aotos.ui

data class Province(
    val cityList: List<City>,
    val en: String,
    val id: String,
    val level: Int,
    val parentId: String?,
    val zh: String
) {
    override fun toString(): String = en
}
