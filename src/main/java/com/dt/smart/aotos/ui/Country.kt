/*
 * Country record with en and zh strings, ids, level and provinces; toString returns en.
 */
package com.dt.smart.aotos.ui

data class Country(
    val en: String,
    val id: String,
    val level: Int,
    val parentId: String?,
    val provinceList: List<Province>,
    val zh: String
) {
    override fun toString(): String = en
}
