/*
 * Holds one vehicle record as mutable fields and lets Android components pass it around as a
 * Parcelable. Computed properties turn raw string and int flags into booleans and supply fallback
 * values for speed limits and the image. The Parcel constructor and writeToParcel must handle
 * fields in the same order. Each nullable non-string value is written with a leading int marker: 0
 * means null and 1 means a value follows. The CREATOR companion rebuilds instances through that
 * constructor.
 */
package com.dt.smart.aotos.net.entity

import android.os.Parcel
import android.os.Parcelable

data class CarDevice(var userId: String,
               var battery: String?,
               var bindTime: String?,
               var bleUUID: BleUUID?,
               var bluetooth: String?,
               var brandId: String?,
               var brandName: String?,
               var carName: String,
               var customerId: String?,
               var hardSn: String?,
               var hardVersion: String?,
               var id: String,
               var img: String?,
               var imgs: String?,
               var iosUuid: String?,
               var isIot: String?,
               var isNavi: Int = 0,
               var level: String?,
               var lock: Int = 0,
               var maxSpeed: Int?,
               var minSpeed: Int?,
               var modelCode: String?,
               var modelId: String?,
               var modelInfoList: List<ModelInfo>?,
               var modelName: String?,
               var modelType: String?,
               var motor: String?,
               var ownership: Int = 0,
               var qrcode: String?,
               var rateLimit: String?,
               var softVersion: String?,
               var status: Int = 0,
               var topImg: String?,
               var unitType: Int = 0,
               var uuidJson: String?,
               var uuidType: String?,
               var voltage: String?,
               var wheelSize: String?,
               var width: String?,
               var registerTime:Long?,
               var selectTime: Long): Parcelable {

    val mac: String?
        get() = bluetooth

    // A code starting with "L2" also satisfies this, so "L2X" makes both isL and isL2 true; a null
    // modelCode gives false.
    val isL: Boolean
        get() = modelCode?.startsWith("L") ?: false

    val isL2: Boolean
        get() = modelCode?.startsWith("L2") ?: false

    val isGT01: Boolean
        get() = modelCode?.startsWith("GT") ?: false

    // An empty or null img falls back to topImg, then to "". For example, img "" and topImg "a"
    // give "a", and both null give "".
    val carImg: String
        get() = if (img.isNullOrEmpty()) topImg ?: "" else img ?: ""

    // Only the exact string "1" counts, so "true" or " 1" give false.
    val isSupportIot: Boolean
        get() = isIot == "1"

    // A null minSpeed gives 15 and a null maxSpeed gives 25, so these two never return null.
    val minSpeedInt: Int
        get() = minSpeed ?: 15

    val maxSpeedInt: Int
        get() = maxSpeed ?: 25

    // Reading this property can change modelType. After the first call, a null or empty value
    // becomes "0", and later equals, copy or writeToParcel calls see "0" instead.
    val isEBike: Boolean
        get() {
            // A missing model type is stored as "0"
            if (modelType.isNullOrEmpty()) {
                modelType = "0"
            }
            return modelType == "0"
        }

    val isOwner: Boolean
        get() = ownership == 1

    val isSupportLock: Boolean
        get() = this.lock == 1

    // Reads must match writeToParcel step for step; any mismatch shifts every later field. The !!
    // on userId, carName and id throws if the parcel holds null at those places.
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else BleUUID.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else  ArrayList<ModelInfo>().apply {
                // The element count comes after the 1 marker, matching the size written before the
                // items.
                val size = parcel.readInt()
                for (i in 0 until size) {
                    add(ModelInfo.CREATOR.createFromParcel(parcel))
                }
            },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readLong()
    )

    // Returns 0 because no fields carry file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(battery)
        parcel.writeString(bindTime)
        // Nullable objects and numbers get a leading 0 or 1 marker. Without it, the reader could
        // not tell a null from a value.
        if(bleUUID == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            bleUUID!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(bluetooth)
        parcel.writeString(brandId)
        parcel.writeString(brandName)
        parcel.writeString(carName)
        parcel.writeString(customerId)
        parcel.writeString(hardSn)
        parcel.writeString(hardVersion)
        parcel.writeString(id)
        parcel.writeString(img)
        parcel.writeString(imgs)
        parcel.writeString(iosUuid)
        parcel.writeString(isIot)
        parcel.writeInt(isNavi)
        parcel.writeString(level)
        parcel.writeInt(lock)
        // maxSpeed is written before minSpeed, and the constructor reads them in that same order.
        if (maxSpeed == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(maxSpeed!!)
        }
        if (minSpeed == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(minSpeed!!)
        }
        parcel.writeString(modelCode)
        parcel.writeString(modelId)
        // The list is written as a marker, then the size, then each ModelInfo in order. An empty
        // list writes 1 and then 0, which reads back as an empty list, not null.
        if (modelInfoList == null) parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            parcel.writeInt(modelInfoList!!.size)
            modelInfoList!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(modelName)
        parcel.writeString(modelType)
        parcel.writeString(motor)
        parcel.writeInt(ownership)
        parcel.writeString(qrcode)
        parcel.writeString(rateLimit)
        parcel.writeString(softVersion)
        parcel.writeInt(status)
        parcel.writeString(topImg)
        parcel.writeInt(unitType)
        parcel.writeString(uuidJson)
        parcel.writeString(uuidType)
        parcel.writeString(voltage)
        parcel.writeString(wheelSize)
        parcel.writeString(width)
        // registerTime is nullable and gets a marker, while selectTime is always written as a
        // plain long.
        if(registerTime == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(registerTime!!)
        }
        parcel.writeLong(selectTime)
    }

    // Android finds the creator through a static field named CREATOR, which this named companion
    // provides.
    companion object CREATOR : Parcelable.Creator<CarDevice> {
        override fun createFromParcel(parcel: Parcel): CarDevice {
            return CarDevice(parcel)
        }

        /**
         * newArray returns an array whose slots are all null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<CarDevice?> {
            return arrayOfNulls(size)
        }
    }
}
