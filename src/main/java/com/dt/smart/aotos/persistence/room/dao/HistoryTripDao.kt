/*
 * Declares Room's reads and writes for the history_trip table. Every query orders trips by
 * starTime, newest first, and may be limited to one userId. Writes take single trips, varargs or
 * lists.
 */
package com.dt.smart.aotos.persistence.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.dt.smart.aotos.ble.HistoryTrip

@Dao
interface HistoryTripDao {
    /**
     * REPLACE makes this an upsert keyed on the entity's primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addHistoryTrip(vararg car: HistoryTrip)

    @Delete
    fun deleteSingle(vararg historyTrip: HistoryTrip)
    /**
     * This uses the default abort strategy, so one duplicate key fails the call.
     */
    @Insert
    fun addBatchHistoryTrip(historyTrip: List<HistoryTrip>)
    @Update
    fun updateHistoryTrip(vararg historyTrip: HistoryTrip)
    /**
     * Returns a plain list, so the query blocks the calling thread until it completes.
     */
    @Query("select * from history_trip order by  starTime desc")
    fun queryAllHistoryTrip(): List<HistoryTrip>
    @Query("select * from history_trip  where userId = :userId order by starTime desc" )
    fun queryHistoryTripByUser(userId: String): List<HistoryTrip>
    @Query("delete from history_trip")
    fun deleteAllHistoryTrip()
    @Query("delete from history_trip  where userId = :userId")
    fun deleteHistoryTripByUserId(userId: String)
}
