/*
 * Stores a whole GearData list in one column as a single JSON array, rather than one element per
 * line.
 */
package com.dt.smart.aotos.persistence.room.converter

import androidx.room.TypeConverter
import com.dt.smart.aotos.net.entity.GearData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class GearDataConverter {

    @TypeConverter
    fun convertToEntityProperty(databaseValue: String?): List<GearData>? {
        return try {
            // The anonymous TypeToken subclass keeps the full List<GearData> type at runtime,
            // which a plain class literal would lose.
            val listType = object : TypeToken<List<GearData>>() {}.type
            Gson().fromJson<List<GearData>>(
                databaseValue,
                listType
            )
        }catch (e:Exception){
            e.printStackTrace()
            // Text that fails to parse reads back as an empty list, so loading the row does not
            // fail.
            listOf()
        }

    }

    @TypeConverter
    fun convertToDatabaseValue(entityProperty: List<GearData>?): String {
        return Gson().toJson(entityProperty)
    }
}
