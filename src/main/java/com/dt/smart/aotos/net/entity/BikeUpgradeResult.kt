/*
 * Mutable upgrade record with model, IDs, descriptions in two languages, a download link, a
 * forceUpdate string and version fields.
 */
package com.dt.smart.aotos.net.entity

data class BikeUpgradeResult(
    var bikeModel: String?,
    var computerId: String?,
    var desc: String?,
    var descEn: String?,
    var downLink: String?,
    var forceUpdate: String?,
    var mdCode: String?,
    var versionCode: Int = 0,
    var versionName: String?
)
