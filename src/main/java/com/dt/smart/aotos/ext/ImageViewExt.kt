/*
 * Three ImageView extensions that each build a Coil request and enqueue it on the app-wide image
 * loader with this view as the target. A null url is swapped for a fixed string, so a request is
 * always enqueued. Hardware bitmaps are turned off and crossfade is on in all three. They differ
 * in their placeholder, error drawable and disk cache settings.
 */
package com.dt.smart.aotos.ext

import android.widget.ImageView
import coil.Coil
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.dt.smart.aotos.R

fun ImageView.avatar(url: Any?) {
    val imageLoader = Coil.imageLoader(context)
    // Placeholder and error use the same default user icon, so it shows both while loading and
    // when loading fails.
    val request = ImageRequest.Builder(context)
        .data(url ?: "avatar")
        .crossfade(true)
        .allowHardware(false)
        .placeholder(R.mipmap.ico_user_default)
        .target(this)
        .error(R.mipmap.ico_user_default)
        .build()
    imageLoader.enqueue(request)
}

fun ImageView.load(url: Any?) {
    val imageLoader = Coil.imageLoader(context)
    // No placeholder or error drawable is set here, unlike the other two loaders.
    val request = ImageRequest.Builder(context)
        .data(url ?: "url")
        .allowHardware(false)
        .target(this)
        .crossfade(true)
        .diskCachePolicy(CachePolicy.ENABLED)
        .build()
    imageLoader.enqueue(request)
}

/**
 * Both drawables default to the same scooter bitmap, and a caller can override either one
 * separately.
 */
fun ImageView.loadScooter(
    url: Any?,
    place: Int = R.mipmap.bg_defalult_scooter,
    error: Int = R.mipmap.bg_defalult_scooter
) {
    val imageLoader = Coil.imageLoader(context)
    val request = ImageRequest.Builder(context)
        .data(url ?: "url")
        .allowHardware(false)
        .target(this)
        .crossfade(true)
        .placeholder(place)
        .diskCachePolicy(CachePolicy.ENABLED)
        .error(error)
        .build()
    imageLoader.enqueue(request)
}
