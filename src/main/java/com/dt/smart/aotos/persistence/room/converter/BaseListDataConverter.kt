package com.dt.smart.aotos.persistence.room.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Each comma-separated piece is parsed as JSON on its own. Blank or unparseable pieces are
 * dropped, so the returned list never holds nulls.
 */
open class BaseListDataConverter<D> {
    private val elementType: Type =
        (javaClass.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.get(0)
            ?: object : TypeToken<D>() {}.type

    @TypeConverter
    fun convertToEntityProperty(databaseValue: String?): List<D?>? {
        return databaseValue?.split(",")?.map {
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
     * Writes each element's toString() joined by commas. Reading splits on every comma, including
     * any inside an element.
     */
    @TypeConverter
    fun convertToDatabaseValue(entityProperty: List<D>?): String? {
        return entityProperty?.joinToString(",")
    }
}
