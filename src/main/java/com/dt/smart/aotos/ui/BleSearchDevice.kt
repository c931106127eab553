/*
 * @Parcelize generates the Parcelable code, so a scanned device can travel in Bundles; name is
 * optional and mutable.
 */
package com.dt.smart.aotos.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BleSearchDevice(
    val code: String,
    val type: String,
    val modelName: String,
    val mac: String,
    var name: String? = null
) : Parcelable
