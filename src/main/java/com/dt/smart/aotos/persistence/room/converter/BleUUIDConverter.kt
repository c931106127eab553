/*
 * Stores one BleUUID per column as a JSON string. Gson parses it back, the toJson extension writes
 * it, and Room picks each method by its parameter and return types.
 */
package com.dt.smart.aotos.persistence.room.converter

import androidx.room.TypeConverter
import com.jalrofen.lib_common.extensions.toJson
import com.dt.smart.aotos.net.entity.BleUUID
import com.google.gson.Gson

class BleUUIDConverter {
    @TypeConverter
    fun convertToEntityProperty(databaseValue: String?): BleUUID {
        return Gson().fromJson<BleUUID>(
            databaseValue,
            BleUUID::class.java
        )
    }

    @TypeConverter
    fun convertToDatabaseValue(bleUUID: BleUUID): String? {
        return bleUUID.toJson()
    }

}
