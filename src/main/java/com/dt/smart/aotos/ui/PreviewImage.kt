/*
 * Wraps an image URL and optional bounds Rect as an IThumbViewInfo for the preview library, always
 * reporting no video URL. It is Parcelable: writeToParcel writes the URL and then the Rect, and
 * Creator reads them back in that same order.
 */
package com.dt.smart.aotos.ui

import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable
import com.previewlibrary.enitity.IThumbViewInfo

class PreviewImage(val imageUrl: String, val boundsRect: Rect? = null) : IThumbViewInfo {

    override fun getUrl(): String = imageUrl

    override fun getVideoUrl(): String? = null
    override fun getBounds(): Rect? = boundsRect

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(imageUrl)
            writeParcelable(boundsRect, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PreviewImage> = Creator()
    }


    class Creator : Parcelable.Creator<PreviewImage> {
        override fun createFromParcel(parcel: Parcel): PreviewImage {
            // Reads in write order; readString()!! throws if no string was stored.
            return PreviewImage(parcel.readString()!!, parcel.readParcelable<Rect>(PreviewImage::class.java.classLoader))
        }

        override fun newArray(size: Int): Array<out PreviewImage?> {
            return arrayOfNulls(size)
        }
    }
}
