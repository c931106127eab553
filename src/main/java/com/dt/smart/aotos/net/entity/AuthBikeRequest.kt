/*
 * Holds a fixed bike ID paired with a user name that can be reassigned later.
 */
package com.dt.smart.aotos.net.entity

data class AuthBikeRequest (
    val bikeId : String,
    var userName : String
)
