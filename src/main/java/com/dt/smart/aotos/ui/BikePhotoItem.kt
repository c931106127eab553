/*
 * A photo URL with a mutable selection flag that starts unselected.
 */
package com.dt.smart.aotos.ui

data class BikePhotoItem(val url: String, var select: Boolean = false)
