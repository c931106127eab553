/*
 * Holds one Chinese and English key/value pair of model details and is Parcelable by writing and
 * reading its four strings in a fixed order.
 */
package com.dt.smart.aotos.net.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 获取车型详情
 */
data class ModelInfo(
    val cnKey: String?,
    val cnValue: String?,
    val enKey: String?,
    val enValue: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cnKey)
        dest.writeString(cnValue)
        dest.writeString(enKey)
        dest.writeString(enValue)
    }

    class Creator : Parcelable.Creator<ModelInfo> {
        override fun createFromParcel(p: Parcel): ModelInfo {
            // Reads the fields back in write order: cnKey, cnValue, enKey, enValue. Any of them
            // may be null.
            return ModelInfo(p.readString(), p.readString(), p.readString(), p.readString())
        }

        override fun newArray(size: Int): Array<ModelInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * A static field that Android needs to find the creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ModelInfo> = Creator()
    }
}
