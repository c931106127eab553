/*
 * Holds the single app-wide AppDB and its DAOs in a companion object. Each is built lazily on
 * first use. Callers reach every table through these shared instances, not by building their own
 * database.
 */
package com.dt.smart.aotos.persistence.room.db

import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.jalrofen.lib_common.extensions.loge
import com.dt.smart.aotos.App
import com.dt.smart.aotos.persistence.room.dao.CarDeviceDao
import com.dt.smart.aotos.persistence.room.dao.HistoryTripDao
import com.dt.smart.aotos.persistence.room.dao.ModelConfDao

class RoomManager {

    companion object {
        private const val dbName = "aotos_db"

        /**
         * The lazy value is synchronized by default, so the database is built once.
         * allowMainThreadQueries lets the blocking DAO calls run on the UI thread.
         */
        val db: AppDB by lazy {
            Room.databaseBuilder(App.appCxt, AppDB::class.java, dbName)
                .allowMainThreadQueries()
                .addCallback(DbCreateCallBack)
                .build()
        }

        /**
         * Each DAO lazy first touches db and so triggers its creation.
         */
        val carDeviceDao: CarDeviceDao by lazy {
            db.carDeviceDao()
        }

        val modelConfDao: ModelConfDao by lazy {
            db.modelConfDao()
        }

        val historyTripDao: HistoryTripDao by lazy {
            db.historyTripDao()
        }

        private object DbCreateCallBack : RoomDatabase.Callback() {
            /**
             * Room calls this only when it first creates the database file, not on later opens, so
             * the log shows a fresh install.
             */
            override fun onCreate(database: SupportSQLiteDatabase) {
                super.onCreate(database)
                loge("first onCreate db version: ${database.version}", "room")
            }
        }
    }
}
