/*
 * Registration payload that can travel in an Android Parcel. writeToParcel writes the four strings
 * and then the version, and CREATOR rebuilds the object through the Parcel constructor, which
 * reads them back in that same order.
 */
package com.dt.smart.aotos.net.entity

import android.os.Parcel
import android.os.Parcelable

data class RegisterRequest(
    var email: String? = null,
    var phone: String? = null,
    var password: String? = null,
    var code: String? = null,
    var version: Int = 0,
) : Parcelable {
    /**
     * Reads must keep writeToParcel's order; swapping two reads would put email into phone, and so
     * on.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(phone)
        parcel.writeString(password)
        parcel.writeString(code)
        parcel.writeInt(version)
    }

    /**
     * Zero means the written content holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
    fun encrypt(): RegisterRequest {
        return this
    }
    companion object CREATOR : Parcelable.Creator<RegisterRequest> {
        override fun createFromParcel(parcel: Parcel): RegisterRequest {
            return RegisterRequest(parcel)
        }

        override fun newArray(size: Int): Array<RegisterRequest?> {
            return arrayOfNulls(size)
        }
    }
}
