/*
 * Adapts Glide to EasyPhotos' ImageEngine, so the photo picker loads through Glide. Photos and
 * animated GIFs fade in, a GIF can be shown as a still bitmap, and getCacheBitmap returns a
 * decoded bitmap synchronously.
 */
package com.dt.smart.aotos.widget.dialog

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.huantansheng.easyphotos.engine.ImageEngine

/**
 * Description: 照片加载引擎
 */
object GlideEngine : ImageEngine {
    override fun loadPhoto(context: Context, uri: Uri, imageView: ImageView) {
        Glide.with(context)
            .load(uri)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(imageView)
    }

    override fun loadGifAsBitmap(context: Context, gifUri: Uri, imageView: ImageView) {
        Glide.with(context)
            .asBitmap()
            .load(gifUri)
            .into(imageView)
    }

    override fun loadGif(context: Context, gifUri: Uri, imageView: ImageView) {
        Glide.with(context)
            .asGif()
            .load(gifUri)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(imageView)
    }

    /**
     * submit(width, height).get() blocks until Glide finishes decoding and throws if loading
     * fails, so this must not be called on the main thread.
     */
    override fun getCacheBitmap(
        context: Context,
        uri: Uri,
        width: Int,
        height: Int
    ): Bitmap = Glide.with(context)
        .asBitmap()
        .load(uri).submit(width, height).get()
}
