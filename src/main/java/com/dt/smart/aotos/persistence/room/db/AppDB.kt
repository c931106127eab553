/*
 * Defines the Room database that holds three entity tables. It registers the converters that turn
 * their nested objects and lists into text columns, and it exposes one DAO per table.
 */
package com.dt.smart.aotos.persistence.room.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.dt.smart.aotos.ble.HistoryTrip
import com.dt.smart.aotos.net.entity.CarDevice
import com.dt.smart.aotos.net.entity.ModelConf
import com.dt.smart.aotos.persistence.room.converter.BleUUIDConverter
import com.dt.smart.aotos.persistence.room.converter.GearDataConverter
import com.dt.smart.aotos.persistence.room.converter.ModelInfoConverter
import com.dt.smart.aotos.persistence.room.dao.CarDeviceDao
import com.dt.smart.aotos.persistence.room.dao.HistoryTripDao
import com.dt.smart.aotos.persistence.room.dao.ModelConfDao

/**
 * A change to any listed entity needs a higher version and a migration, or Room fails when it
 * opens the database. exportSchema false writes no schema file.
 */
@Database(
    entities = [ModelConf::class, CarDevice::class, HistoryTrip::class],
    version = 1,
    exportSchema = false
)
/**
 * Converters given at database level apply to fields of every entity and DAO in it.
 */
@TypeConverters(
    ModelInfoConverter::class,
    BleUUIDConverter::class,
    GearDataConverter::class
)
abstract class AppDB : RoomDatabase() {

    abstract fun modelConfDao(): ModelConfDao

    abstract fun carDeviceDao(): CarDeviceDao

    abstract fun historyTripDao():HistoryTripDao

}
