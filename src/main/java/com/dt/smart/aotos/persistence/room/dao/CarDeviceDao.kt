/*
 * Declares Room's queries on the car_device table. Writes run on the calling thread. The LiveData
 * queries suit observers, and queryCarByUser returns the same rows at once for code that needs
 * them straight away.
 */
package com.dt.smart.aotos.persistence.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.dt.smart.aotos.net.entity.CarDevice

@Dao
interface CarDeviceDao {

    /**
     * REPLACE removes an existing row with the same primary key and inserts the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addCar(vararg car: CarDevice)

    @Delete
    fun deleteSingle(vararg car: CarDevice)

    /**
     * Without a conflict strategy Room aborts, so a duplicate key makes this batch insert throw.
     */
    @Insert
    fun addBatchCar(car: List<CarDevice>)

    @Update
    fun updateCar(vararg car: CarDevice)

    /**
     * Rows with the highest isUsing value come first. The LiveData emits again whenever car_device
     * changes.
     */
    @Query("select * from car_device where userId = :userId order by isUsing desc")
    fun queryAllCarByUser(userId: String): LiveData<List<CarDevice>>

    @Query("select * from car_device order by isUsing desc")
    fun queryAllCar(): LiveData<List<CarDevice>>

    @Query("select * from car_device where userId = :userId order by isUsing desc")
    fun queryCarByUser(userId: String): List<CarDevice>

    @Query("delete from car_device")
    fun deleteAllCar()

    @Query("delete from car_device where userId = :userId")
    fun deleteCarByUserId(userId: String)

    /**
     * Matches on carId, whatever the userId.
     */
    @Query("delete from car_device where carId = :carId")
    fun deleteCarByCarId(carId:String)
}
