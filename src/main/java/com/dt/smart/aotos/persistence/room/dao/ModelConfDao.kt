package com.dt.smart.aotos.persistence.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.dt.smart.aotos.net.entity.ModelConf

/**
 * Declares Room's access to the modelconf table by modelId. Both plain and LiveData reads are
 * offered, and writes take varargs or lists.
 */
@Dao
interface ModelConfDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun add(vararg modelConf: ModelConf)

    @Delete
    fun delete(vararg modelConf: ModelConf)
    @Insert
    fun addBatch(car: List<ModelConf>)

    @Update
    fun update(vararg modelConf: ModelConf)

    /**
     * Returns a list, so several rows sharing a modelId all come back.
     */
    @Query("select * from modelconf where modelId = :modelId")
    fun queryByModelId(modelId: String): List<ModelConf>

    /**
     * A single-object LiveData holds the first matching row, or null when none matches.
     */
    @Query("select * from modelconf where modelId = :modelId")
    fun queryLiveDataByModelId(modelId: String): LiveData<ModelConf>

    /**
     * With no order by, SQLite decides which row limit 1 returns.
     */
    @Query("select * from modelconf limit 1")
    fun queryAllModelConf(): LiveData<ModelConf>

    @Query("delete from modelconf")
    fun deleteAll()

    @Query("delete from modelconf where modelId = :modelId")
    fun deleteModelIdByModelId(modelId: String)

}
