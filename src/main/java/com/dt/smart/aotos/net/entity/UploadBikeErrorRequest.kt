/*
 * Carries a bike id and an error code, both optional and mutable.
 */
package com.dt.smart.aotos.net.entity

data class UploadBikeErrorRequest(
    var bikeId: String? = null,
    var code: String? = null
)
