/*
 * Describes a medal, with Chinese and English names and descriptions, and can be passed between
 * Android components as a Parcelable. writeToParcel writes the eight fields as strings, and the
 * nested Creator, exposed through CREATOR, reads them back in the same order.
 */
package com.dt.smart.aotos.net.entity

import android.os.Parcel
import android.os.Parcelable

data class Medal(
    val createTime: String?,
    val desc: String?,
    val enDesc: String?,
    val enName: String?,
    val icon: String,
    val id: String?,
    val name: String?,
    val status: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel, because a Parcel stores
     * values by position, not by name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(createTime)
        dest.writeString(desc)
        dest.writeString(enDesc)
        dest.writeString(enName)
        dest.writeString(icon)
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(status)
    }

    class Creator : Parcelable.Creator<Medal> {
        override fun createFromParcel(p: Parcel): Medal {
            return Medal(
                p.readString(),
                p.readString(),
                p.readString(),
                p.readString(),
                p.readString()!!, p.readString(),
                p.readString(),
                p.readString()
            )
        }

        override fun newArray(size: Int): Array<Medal?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Medal> = Creator()
    }
}
