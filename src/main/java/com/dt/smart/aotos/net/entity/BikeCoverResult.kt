/*
 * Pairs an optional name with a non-null list of image strings.
 */
package com.dt.smart.aotos.net.entity

data class BikeCoverResult (
    val name : String?,
    val imgList : List<String>
)
