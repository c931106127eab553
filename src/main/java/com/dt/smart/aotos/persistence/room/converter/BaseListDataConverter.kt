package com.dt.smart.aotos.persistence.room.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Each line is parsed as JSON on its own. Blank or unparseable lines are dropped, so the
 * returned list never holds nulls.
 */
open class BaseListDataConverter<D> {
    private val elementType: Type =
        (javaClass.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.get(0)
            ?: object : TypeToken<D>() {}.type

    @TypeConverter
    fun convertToEntityProperty(databaseValue: String?): List<D?>? {
        return databaseValue?.split("\n")?.map {
            try {
                if (it.isNotBlank()) {
                    try {
                        Gson().fromJson<D>(
                            it,
                            elementType
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                } else {
                    null
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }?.filterNotNull()
    }

    /**
     * Writes each element as JSON, one per line. Gson escapes a line break inside a string, so
     * reading splits between elements only.
     */
    @TypeConverter
    fun convertToDatabaseValue(entityProperty: List<D>?): String? {
        return entityProperty?.joinToString("\n") { Gson().toJson(it) }
    }
}
