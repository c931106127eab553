/*
 * Holds four BLE channel UUID strings and makes them Parcelable by hand: writeToParcel writes them
 * in declaration order and CREATOR reads them back in that same order, so the two must change
 * together.
 */
package com.dt.smart.aotos.net.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * BLE 各通道 UUID。
 */
data class BleUUID(
    val serverFRxUUID: String,
    val serverFTxUUID: String,
    val serverRxUUID: String,
    val serverTxUUID: String,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(serverFRxUUID)
        dest.writeString(serverFTxUUID)
        dest.writeString(serverRxUUID)
        dest.writeString(serverTxUUID)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BleUUID> {
            // Each readString result is asserted non-null, so reading a parcel that holds a null
            // string throws here.
            override fun createFromParcel(source: Parcel) = BleUUID(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
            )

            override fun newArray(size: Int): Array<BleUUID?> = arrayOfNulls(size)
        }
    }
}
