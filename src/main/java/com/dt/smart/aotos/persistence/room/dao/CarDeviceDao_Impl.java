/*
 * Stores, changes and reads rows of the car_device table as CarDevice objects through Room. The
 * constructor builds one statement object per write path: two inserters that differ only in their
 * conflict clause, a delete and an update that both find rows by id, and three shared DELETE
 * statements. Every write method runs its statement inside a transaction on the single
 * RoomDatabase held by the class. The read methods map each cursor row, column by column, back
 * into a CarDevice. Two of them return LiveData that re-runs the query whenever car_device
 * changes; the third runs once on the calling thread. BleUUID and the ModelInfo list pass through
 * converter objects to and from text columns.
 */
package com.dt.smart.aotos.persistence.room.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dt.smart.aotos.net.entity.BleUUID;
import com.dt.smart.aotos.net.entity.CarDevice;
import com.dt.smart.aotos.net.entity.ModelInfo;
import com.dt.smart.aotos.persistence.room.converter.BleUUIDConverter;
import com.dt.smart.aotos.persistence.room.converter.ModelInfoConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements CarDeviceDao on top of one RoomDatabase. All adapters and shared statements are final
 * and built once in the constructor, so each instance holds one prepared form of each SQL string
 * and reuses it across calls. The two converter instances are likewise shared by every bind and
 * every read.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CarDeviceDao_Impl implements CarDeviceDao {
  // The database that every statement compiles against and every transaction begins and ends on.
  // It is also the source of the invalidation tracker used by the LiveData queries.
  private final RoomDatabase __db;

  // Inserter used by addCar. With INSERT OR ABORT, a constraint conflict fails the statement, and
  // the surrounding transaction in addCar then undoes the whole call.
  private final EntityInsertionAdapter<CarDevice> __insertionAdapterOfCarDevice;

  // Inserter used by addBatchCar. It binds the same 41 values as the inserter above and differs
  // only in INSERT OR REPLACE, so a row that conflicts with an existing one replaces it instead of
  // failing.
  private final EntityInsertionAdapter<CarDevice> __insertionAdapterOfCarDevice_1;

  // Deletes rows matched by id alone. Only the id of each CarDevice passed in matters; every other
  // field is ignored.
  private final EntityDeletionOrUpdateAdapter<CarDevice> __deletionAdapterOfCarDevice;

  // Rewrites every column of the row whose id equals the entity's id; used by updateCar.
  private final EntityDeletionOrUpdateAdapter<CarDevice> __updateAdapterOfCarDevice;

  // Shared statement for removing every row. acquire hands out the compiled statement and release
  // hands it back for the next call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCar;

  // Shared statement for removing all rows of one userId. Its single placeholder is bound again on
  // each call after acquire.
  private final SharedSQLiteStatement __preparedStmtOfDeleteCarByUserId;

  // Shared statement for removing one row by an id given as a plain String, so callers need no
  // CarDevice object to delete.
  private final SharedSQLiteStatement __preparedStmtOfDeleteCarByCarId;

  // Turns the BleUUID property into text for binding and back into a BleUUID when reading. One
  // instance serves all three write adapters and all three queries.
  private final BleUUIDConverter __bleUUIDConverter = new BleUUIDConverter();

  // Converts the List<ModelInfo> property to and from the text stored in the modelInfoList column.
  // It is shared the same way as the BleUUID converter.
  private final ModelInfoConverter __modelInfoConverter = new ModelInfoConverter();

  // Each adapter and statement receives __db so its createQuery string is compiled against this
  // database. No SQL runs here; statements only run when a DAO method uses them.
  public CarDeviceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCarDevice = new EntityInsertionAdapter<CarDevice>(__db) {
      @Override
      protected String createQuery() {
        // Lists 41 columns and 41 placeholders. Placeholder n takes the value bound at index n in
        // bind below. Adding, removing or reordering a column therefore means changing this
        // string, both bind bodies, the update statement and the CarDevice constructor calls in
        // the queries, all together.
        return "INSERT OR ABORT INTO `car_device` (`userId`,`battery`,`bindTime`,`bleUUID`,`bluetooth`,`brandId`,`brandName`,`carName`,`customerId`,`hardSn`,`hardVersion`,`id`,`img`,`imgs`,`iosUuid`,`isIot`,`isNavi`,`level`,`lock`,`maxSpeed`,`minSpeed`,`modelCode`,`modelId`,`modelInfoList`,`modelName`,`modelType`,`motor`,`ownership`,`qrcode`,`rateLimit`,`softVersion`,`status`,`topImg`,`unitType`,`uuidJson`,`uuidType`,`voltage`,`wheelSize`,`width`,`registerTime`,`selectTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, CarDevice value) {
        // userId is bound with no null check, unlike most columns, so a CarDevice passed to this
        // inserter must carry a userId.
        stmt.bindString(1, value.getUserId());
        // Nullable text fields all follow this pattern: a null property becomes SQL NULL through
        // bindNull, and anything else is bound as text at the same index.
        if (value.getBattery() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBattery());
        }
        if (value.getBindTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBindTime());
        }
        // bleUUID goes through the converter only when the property is non-null. The converter's
        // output is then checked again, so a converter that returns null for some BleUUID also
        // produces NULL in column 4.
        final String _tmp;
        if (value.getBleUUID() == null) {
          _tmp = null;
        } else {
          _tmp = __bleUUIDConverter.convertToDatabaseValue(value.getBleUUID());
        }
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getBluetooth() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBluetooth());
        }
        if (value.getBrandId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBrandId());
        }
        if (value.getBrandName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBrandName());
        }
        // carName, like userId and id, is bound without a null check.
        stmt.bindString(8, value.getCarName());
        if (value.getCustomerId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCustomerId());
        }
        if (value.getHardSn() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getHardSn());
        }
        if (value.getHardVersion() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getHardVersion());
        }
        // The id bound here at index 12 is the value the delete and update statements later match
        // in their WHERE clause to find this row.
        stmt.bindString(12, value.getId());
        if (value.getImg() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getImg());
        }
        if (value.getImgs() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getImgs());
        }
        if (value.getIosUuid() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getIosUuid());
        }
        // isIot is held as a nullable String and stored as text, not as a number.
        if (value.isIot() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.isIot());
        }
        // isNavi is a primitive int, so it is never null and is widened to long for bindLong.
        // lock, ownership, status and unitType below are handled the same way.
        stmt.bindLong(17, value.isNavi());
        if (value.getLevel() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getLevel());
        }
        stmt.bindLong(19, value.getLock());
        // maxSpeed and minSpeed are nullable Integer values. Null maps to NULL; otherwise the
        // unboxed int is widened and bound as an integer.
        if (value.getMaxSpeed() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getMaxSpeed());
        }
        if (value.getMinSpeed() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getMinSpeed());
        }
        if (value.getModelCode() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getModelCode());
        }
        if (value.getModelId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getModelId());
        }
        // Unlike bleUUID, the list is passed to the converter even when it is null. What column 24
        // receives for a null list therefore depends on what the converter returns for null; a
        // null result binds NULL.
        final String _tmp_1 = __modelInfoConverter.convertToDatabaseValue(value.getModelInfoList());
        if (_tmp_1 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_1);
        }
        if (value.getModelName() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getModelName());
        }
        if (value.getModelType() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getModelType());
        }
        if (value.getMotor() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getMotor());
        }
        stmt.bindLong(28, value.getOwnership());
        if (value.getQrcode() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getQrcode());
        }
        if (value.getRateLimit() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getRateLimit());
        }
        if (value.getSoftVersion() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getSoftVersion());
        }
        stmt.bindLong(32, value.getStatus());
        if (value.getTopImg() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getTopImg());
        }
        stmt.bindLong(34, value.getUnitType());
        if (value.getUuidJson() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getUuidJson());
        }
        if (value.getUuidType() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getUuidType());
        }
        if (value.getVoltage() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getVoltage());
        }
        if (value.getWheelSize() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getWheelSize());
        }
        if (value.getWidth() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getWidth());
        }
        // registerTime is a nullable Long and can be stored as NULL. selectTime below is a
        // primitive long and always gets a number.
        if (value.getRegisterTime() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindLong(40, value.getRegisterTime());
        }
        // selectTime fills the last placeholder, 41. The per-user queries sort on this column in
        // descending order.
        stmt.bindLong(41, value.getSelectTime());
      }
    };
    this.__insertionAdapterOfCarDevice_1 = new EntityInsertionAdapter<CarDevice>(__db) {
      @Override
      protected String createQuery() {
        // Same column list and placeholder count as the ABORT form, with only the conflict clause
        // differing, so the two strings must be edited together.
        return "INSERT OR REPLACE INTO `car_device` (`userId`,`battery`,`bindTime`,`bleUUID`,`bluetooth`,`brandId`,`brandName`,`carName`,`customerId`,`hardSn`,`hardVersion`,`id`,`img`,`imgs`,`iosUuid`,`isIot`,`isNavi`,`level`,`lock`,`maxSpeed`,`minSpeed`,`modelCode`,`modelId`,`modelInfoList`,`modelName`,`modelType`,`motor`,`ownership`,`qrcode`,`rateLimit`,`softVersion`,`status`,`topImg`,`unitType`,`uuidJson`,`uuidType`,`voltage`,`wheelSize`,`width`,`registerTime`,`selectTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, CarDevice value) {
        // This bind body matches the ABORT inserter index for index. Changing one without the
        // other would make addCar and addBatchCar store the same CarDevice differently.
        stmt.bindString(1, value.getUserId());
        if (value.getBattery() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBattery());
        }
        if (value.getBindTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBindTime());
        }
        // As in the ABORT inserter, the converter runs only for a non-null BleUUID, and a null
        // converted text binds NULL.
        final String _tmp;
        if (value.getBleUUID() == null) {
          _tmp = null;
        } else {
          _tmp = __bleUUIDConverter.convertToDatabaseValue(value.getBleUUID());
        }
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getBluetooth() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBluetooth());
        }
        if (value.getBrandId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBrandId());
        }
        if (value.getBrandName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBrandName());
        }
        stmt.bindString(8, value.getCarName());
        if (value.getCustomerId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCustomerId());
        }
        if (value.getHardSn() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getHardSn());
        }
        if (value.getHardVersion() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getHardVersion());
        }
        stmt.bindString(12, value.getId());
        if (value.getImg() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getImg());
        }
        if (value.getImgs() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getImgs());
        }
        if (value.getIosUuid() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getIosUuid());
        }
        if (value.isIot() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.isIot());
        }
        stmt.bindLong(17, value.isNavi());
        if (value.getLevel() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getLevel());
        }
        stmt.bindLong(19, value.getLock());
        if (value.getMaxSpeed() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getMaxSpeed());
        }
        if (value.getMinSpeed() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getMinSpeed());
        }
        if (value.getModelCode() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getModelCode());
        }
        if (value.getModelId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getModelId());
        }
        // Null handling of the list is again left to the converter's own behaviour.
        final String _tmp_1 = __modelInfoConverter.convertToDatabaseValue(value.getModelInfoList());
        if (_tmp_1 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_1);
        }
        if (value.getModelName() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getModelName());
        }
        if (value.getModelType() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getModelType());
        }
        if (value.getMotor() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getMotor());
        }
        stmt.bindLong(28, value.getOwnership());
        if (value.getQrcode() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getQrcode());
        }
        if (value.getRateLimit() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getRateLimit());
        }
        if (value.getSoftVersion() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getSoftVersion());
        }
        stmt.bindLong(32, value.getStatus());
        if (value.getTopImg() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getTopImg());
        }
        stmt.bindLong(34, value.getUnitType());
        if (value.getUuidJson() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getUuidJson());
        }
        if (value.getUuidType() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getUuidType());
        }
        if (value.getVoltage() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getVoltage());
        }
        if (value.getWheelSize() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getWheelSize());
        }
        if (value.getWidth() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getWidth());
        }
        if (value.getRegisterTime() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindLong(40, value.getRegisterTime());
        }
        // Index 41 is the final value; the statement has no placeholder beyond it.
        stmt.bindLong(41, value.getSelectTime());
      }
    };
    this.__deletionAdapterOfCarDevice = new EntityDeletionOrUpdateAdapter<CarDevice>(__db) {
      @Override
      protected String createQuery() {
        // A CarDevice whose id matches no row deletes nothing and raises no error.
        return "DELETE FROM `car_device` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, CarDevice value) {
        // Only the id is bound. Two CarDevice objects with the same id but different other fields
        // delete the same row.
        stmt.bindString(1, value.getId());
      }
    };
    this.__updateAdapterOfCarDevice = new EntityDeletionOrUpdateAdapter<CarDevice>(__db) {
      @Override
      protected String createQuery() {
        // 41 SET assignments are followed by WHERE id = ?, so the statement has 42 placeholders.
        // The WHERE value is bound last, at index 42.
        return "UPDATE OR ABORT `car_device` SET `userId` = ?,`battery` = ?,`bindTime` = ?,`bleUUID` = ?,`bluetooth` = ?,`brandId` = ?,`brandName` = ?,`carName` = ?,`customerId` = ?,`hardSn` = ?,`hardVersion` = ?,`id` = ?,`img` = ?,`imgs` = ?,`iosUuid` = ?,`isIot` = ?,`isNavi` = ?,`level` = ?,`lock` = ?,`maxSpeed` = ?,`minSpeed` = ?,`modelCode` = ?,`modelId` = ?,`modelInfoList` = ?,`modelName` = ?,`modelType` = ?,`motor` = ?,`ownership` = ?,`qrcode` = ?,`rateLimit` = ?,`softVersion` = ?,`status` = ?,`topImg` = ?,`unitType` = ?,`uuidJson` = ?,`uuidType` = ?,`voltage` = ?,`wheelSize` = ?,`width` = ?,`registerTime` = ?,`selectTime` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, CarDevice value) {
        // Indexes 1 to 41 are bound exactly as in the insert adapters, so the SET list follows the
        // insert column order.
        stmt.bindString(1, value.getUserId());
        if (value.getBattery() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBattery());
        }
        if (value.getBindTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBindTime());
        }
        final String _tmp;
        if (value.getBleUUID() == null) {
          _tmp = null;
        } else {
          _tmp = __bleUUIDConverter.convertToDatabaseValue(value.getBleUUID());
        }
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getBluetooth() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBluetooth());
        }
        if (value.getBrandId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBrandId());
        }
        if (value.getBrandName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBrandName());
        }
        stmt.bindString(8, value.getCarName());
        if (value.getCustomerId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCustomerId());
        }
        if (value.getHardSn() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getHardSn());
        }
        if (value.getHardVersion() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getHardVersion());
        }
        // id is also written into the SET list. Because index 42 binds the same getId() value, the
        // row keeps its id and only the other columns change.
        stmt.bindString(12, value.getId());
        if (value.getImg() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getImg());
        }
        if (value.getImgs() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getImgs());
        }
        if (value.getIosUuid() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getIosUuid());
        }
        if (value.isIot() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.isIot());
        }
        stmt.bindLong(17, value.isNavi());
        if (value.getLevel() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getLevel());
        }
        stmt.bindLong(19, value.getLock());
        if (value.getMaxSpeed() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getMaxSpeed());
        }
        if (value.getMinSpeed() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getMinSpeed());
        }
        if (value.getModelCode() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getModelCode());
        }
        if (value.getModelId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getModelId());
        }
        final String _tmp_1 = __modelInfoConverter.convertToDatabaseValue(value.getModelInfoList());
        if (_tmp_1 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_1);
        }
        if (value.getModelName() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getModelName());
        }
        if (value.getModelType() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getModelType());
        }
        if (value.getMotor() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getMotor());
        }
        stmt.bindLong(28, value.getOwnership());
        if (value.getQrcode() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getQrcode());
        }
        if (value.getRateLimit() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getRateLimit());
        }
        if (value.getSoftVersion() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getSoftVersion());
        }
        stmt.bindLong(32, value.getStatus());
        if (value.getTopImg() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getTopImg());
        }
        stmt.bindLong(34, value.getUnitType());
        if (value.getUuidJson() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getUuidJson());
        }
        if (value.getUuidType() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getUuidType());
        }
        if (value.getVoltage() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getVoltage());
        }
        if (value.getWheelSize() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getWheelSize());
        }
        if (value.getWidth() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getWidth());
        }
        if (value.getRegisterTime() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindLong(40, value.getRegisterTime());
        }
        stmt.bindLong(41, value.getSelectTime());
        // The row is found by the entity's current id. For example, a CarDevice with id "c7"
        // overwrites the row whose id is "c7". If no such row exists, nothing is updated and no
        // row is inserted.
        stmt.bindString(42, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllCar = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so the rows of every user are removed.
        final String _query = "DELETE FROM car_device";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCarByUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row for one user; finding zero matching rows is not an error.
        final String _query = "DELETE FROM car_device WHERE userId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCarByCarId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has the same effect as deleteSingle for one object, but is driven by the raw id string.
        final String _query = "DELETE FROM car_device WHERE id=?";
        return _query;
      }
    };
  }

  // Inserts all given cars in one transaction with OR ABORT. If three cars are passed and the
  // second conflicts with an existing row, the exception escapes before setTransactionSuccessful
  // and endTransaction rolls back, so none of the three remain. An empty varargs array opens and
  // commits a transaction that writes nothing.
  @Override
  public void addCar(final CarDevice... car) {
    // This is a blocking call. Room checks here that it is not running inside a suspending
    // (coroutine) transaction before it opens its own transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCarDevice.insert(car);
      // Success must be marked after the insert returns. endTransaction in the finally block
      // commits only if this line was reached and rolls back otherwise.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Uses replacement semantics: a car that collides with an existing row on a unique or primary
  // key replaces that row instead of failing. All rows are written in one transaction, so an
  // exception part way through the list leaves none of them stored.
  @Override
  public void addBatchCar(final List<CarDevice> car) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCarDevice_1.insert(car);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each given car by id inside one transaction. handleMultiple returns the number of rows
  // removed, but that count is dropped here, and ids with no row simply contribute zero.
  @Override
  public void deleteSingle(final CarDevice... car) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCarDevice.handleMultiple(car);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Applies each update in order within one transaction. Because the statement is UPDATE OR ABORT,
  // a constraint failure on any car rolls back all of them. The affected-row count from
  // handleMultiple is discarded, so the caller cannot tell whether any row matched.
  @Override
  public void updateCar(final CarDevice... car) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCarDevice.handleMultiple(car);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Unlike the entity-based writes, the three delete methods first acquire a shared compiled
  // statement. They then open the transaction inside an outer try, so the statement is handed back
  // even if beginTransaction or execution throws.
  @Override
  public void deleteAllCar() {
    __db.assertNotSuspendingTransaction();
    // acquire returns the cached statement when it is free. If another call still holds it, a new
    // statement is compiled, so concurrent calls never share bindings.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCar.acquire();
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of rows removed. The value is unused, so deleting
        // from an empty table succeeds silently.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Releasing in the outer finally lets the next call reuse this compiled statement instead of
      // compiling a new one.
      __preparedStmtOfDeleteAllCar.release(_stmt);
    }
  }

  // Removes all of one user's cars in a transaction; other users' rows are untouched.
  @Override
  public void deleteCarByUserId(final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCarByUserId.acquire();
    int _argIndex = 1;
    // The argument is bound before the try blocks. On the shared cached statement, each call's
    // binding at index 1 overwrites the previous call's value.
    _stmt.bindString(_argIndex, userId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteCarByUserId.release(_stmt);
    }
  }

  // Deletes by an id string rather than an entity. The effect on the table is the same as
  // deleteSingle with a CarDevice carrying that id.
  @Override
  public void deleteCarByCarId(final String carId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCarByCarId.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, carId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteCarByCarId.release(_stmt);
    }
  }

  // Returns an observable list of every car of every user. The order is whatever SQLite yields,
  // since the query has no ORDER BY. Nothing runs at call time: the Callable below runs when the
  // LiveData becomes active and again after each change to car_device.
  @Override
  public LiveData<List<CarDevice>> queryAllCar() {
    final String _sql = "SELECT * FROM car_device";
    // Acquired with zero bind arguments. The query object is kept for the lifetime of the LiveData
    // because the Callable may run many times.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observing only "car_device" means any write to that table reported to the invalidation
    // tracker triggers a fresh query, including writes made through this DAO. false means the
    // Callable is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"car_device"}, false, new Callable<List<CarDevice>>() {
      @Override
      public List<CarDevice> call() throws Exception {
        // Runs the prepared query with no cancellation signal. The false argument asks for a
        // cursor that is not copied into memory first.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per cursor, not once per row. If any
          // listed column is missing from the result, the lookup throws and no list is returned.
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfBattery = CursorUtil.getColumnIndexOrThrow(_cursor, "battery");
          final int _cursorIndexOfBindTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bindTime");
          final int _cursorIndexOfBleUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "bleUUID");
          final int _cursorIndexOfBluetooth = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetooth");
          final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandId");
          final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brandName");
          final int _cursorIndexOfCarName = CursorUtil.getColumnIndexOrThrow(_cursor, "carName");
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
          final int _cursorIndexOfHardSn = CursorUtil.getColumnIndexOrThrow(_cursor, "hardSn");
          final int _cursorIndexOfHardVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "hardVersion");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
          final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "imgs");
          final int _cursorIndexOfIosUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "iosUuid");
          final int _cursorIndexOfIsIot = CursorUtil.getColumnIndexOrThrow(_cursor, "isIot");
          final int _cursorIndexOfIsNavi = CursorUtil.getColumnIndexOrThrow(_cursor, "isNavi");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfLock = CursorUtil.getColumnIndexOrThrow(_cursor, "lock");
          final int _cursorIndexOfMaxSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSpeed");
          final int _cursorIndexOfMinSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "minSpeed");
          final int _cursorIndexOfModelCode = CursorUtil.getColumnIndexOrThrow(_cursor, "modelCode");
          final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "modelId");
          final int _cursorIndexOfModelInfoList = CursorUtil.getColumnIndexOrThrow(_cursor, "modelInfoList");
          final int _cursorIndexOfModelName = CursorUtil.getColumnIndexOrThrow(_cursor, "modelName");
          final int _cursorIndexOfModelType = CursorUtil.getColumnIndexOrThrow(_cursor, "modelType");
          final int _cursorIndexOfMotor = CursorUtil.getColumnIndexOrThrow(_cursor, "motor");
          final int _cursorIndexOfOwnership = CursorUtil.getColumnIndexOrThrow(_cursor, "ownership");
          final int _cursorIndexOfQrcode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrcode");
          final int _cursorIndexOfRateLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "rateLimit");
          final int _cursorIndexOfSoftVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "softVersion");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfTopImg = CursorUtil.getColumnIndexOrThrow(_cursor, "topImg");
          final int _cursorIndexOfUnitType = CursorUtil.getColumnIndexOrThrow(_cursor, "unitType");
          final int _cursorIndexOfUuidJson = CursorUtil.getColumnIndexOrThrow(_cursor, "uuidJson");
          final int _cursorIndexOfUuidType = CursorUtil.getColumnIndexOrThrow(_cursor, "uuidType");
          final int _cursorIndexOfVoltage = CursorUtil.getColumnIndexOrThrow(_cursor, "voltage");
          final int _cursorIndexOfWheelSize = CursorUtil.getColumnIndexOrThrow(_cursor, "wheelSize");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
          final int _cursorIndexOfRegisterTime = CursorUtil.getColumnIndexOrThrow(_cursor, "registerTime");
          final int _cursorIndexOfSelectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "selectTime");
          // Capacity is set from the row count. An empty table yields an empty list, never null.
          final List<CarDevice> _result = new ArrayList<CarDevice>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CarDevice _item;
            final String _tmpUserId;
            // userId, carName and id are read without an isNull check, matching the columns the
            // write adapters bind without one.
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpBattery;
            // Each nullable text column is tested with isNull first, so SQL NULL comes back as a
            // Java null.
            if (_cursor.isNull(_cursorIndexOfBattery)) {
              _tmpBattery = null;
            } else {
              _tmpBattery = _cursor.getString(_cursorIndexOfBattery);
            }
            final String _tmpBindTime;
            if (_cursor.isNull(_cursorIndexOfBindTime)) {
              _tmpBindTime = null;
            } else {
              _tmpBindTime = _cursor.getString(_cursorIndexOfBindTime);
            }
            final BleUUID _tmpBleUUID;
            final String _tmp;
            // The raw text, null included, is always passed to the converter, so a NULL column
            // becomes whatever the converter returns for null.
            if (_cursor.isNull(_cursorIndexOfBleUUID)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfBleUUID);
            }
            _tmpBleUUID = __bleUUIDConverter.convertToEntityProperty(_tmp);
            final String _tmpBluetooth;
            if (_cursor.isNull(_cursorIndexOfBluetooth)) {
              _tmpBluetooth = null;
            } else {
              _tmpBluetooth = _cursor.getString(_cursorIndexOfBluetooth);
            }
            final String _tmpBrandId;
            if (_cursor.isNull(_cursorIndexOfBrandId)) {
              _tmpBrandId = null;
            } else {
              _tmpBrandId = _cursor.getString(_cursorIndexOfBrandId);
            }
            final String _tmpBrandName;
            if (_cursor.isNull(_cursorIndexOfBrandName)) {
              _tmpBrandName = null;
            } else {
              _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
            }
            final String _tmpCarName;
            _tmpCarName = _cursor.getString(_cursorIndexOfCarName);
            final String _tmpCustomerId;
            if (_cursor.isNull(_cursorIndexOfCustomerId)) {
              _tmpCustomerId = null;
            } else {
              _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
            }
            final String _tmpHardSn;
            if (_cursor.isNull(_cursorIndexOfHardSn)) {
              _tmpHardSn = null;
            } else {
              _tmpHardSn = _cursor.getString(_cursorIndexOfHardSn);
            }
            final String _tmpHardVersion;
            if (_cursor.isNull(_cursorIndexOfHardVersion)) {
              _tmpHardVersion = null;
            } else {
              _tmpHardVersion = _cursor.getString(_cursorIndexOfHardVersion);
            }
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpImg;
            if (_cursor.isNull(_cursorIndexOfImg)) {
              _tmpImg = null;
            } else {
              _tmpImg = _cursor.getString(_cursorIndexOfImg);
            }
            final String _tmpImgs;
            if (_cursor.isNull(_cursorIndexOfImgs)) {
              _tmpImgs = null;
            } else {
              _tmpImgs = _cursor.getString(_cursorIndexOfImgs);
            }
            final String _tmpIosUuid;
            if (_cursor.isNull(_cursorIndexOfIosUuid)) {
              _tmpIosUuid = null;
            } else {
              _tmpIosUuid = _cursor.getString(_cursorIndexOfIosUuid);
            }
            final String _tmpIsIot;
            if (_cursor.isNull(_cursorIndexOfIsIot)) {
              _tmpIsIot = null;
            } else {
              _tmpIsIot = _cursor.getString(_cursorIndexOfIsIot);
            }
            final int _tmpIsNavi;
            // Primitive int properties are read with getInt and no null test.
            _tmpIsNavi = _cursor.getInt(_cursorIndexOfIsNavi);
            final String _tmpLevel;
            if (_cursor.isNull(_cursorIndexOfLevel)) {
              _tmpLevel = null;
            } else {
              _tmpLevel = _cursor.getString(_cursorIndexOfLevel);
            }
            final int _tmpLock;
            _tmpLock = _cursor.getInt(_cursorIndexOfLock);
            // Integer properties get an isNull test, so a NULL column stays null instead of being
            // unboxed into a number.
            final Integer _tmpMaxSpeed;
            if (_cursor.isNull(_cursorIndexOfMaxSpeed)) {
              _tmpMaxSpeed = null;
            } else {
              _tmpMaxSpeed = _cursor.getInt(_cursorIndexOfMaxSpeed);
            }
            final Integer _tmpMinSpeed;
            if (_cursor.isNull(_cursorIndexOfMinSpeed)) {
              _tmpMinSpeed = null;
            } else {
              _tmpMinSpeed = _cursor.getInt(_cursorIndexOfMinSpeed);
            }
            final String _tmpModelCode;
            if (_cursor.isNull(_cursorIndexOfModelCode)) {
              _tmpModelCode = null;
            } else {
              _tmpModelCode = _cursor.getString(_cursorIndexOfModelCode);
            }
            final String _tmpModelId;
            if (_cursor.isNull(_cursorIndexOfModelId)) {
              _tmpModelId = null;
            } else {
              _tmpModelId = _cursor.getString(_cursorIndexOfModelId);
            }
            final List<ModelInfo> _tmpModelInfoList;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfModelInfoList)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfModelInfoList);
            }
            // As with bleUUID, the converter sees null for a NULL column and decides the resulting
            // list value.
            _tmpModelInfoList = __modelInfoConverter.convertToEntityProperty(_tmp_1);
            final String _tmpModelName;
            if (_cursor.isNull(_cursorIndexOfModelName)) {
              _tmpModelName = null;
            } else {
              _tmpModelName = _cursor.getString(_cursorIndexOfModelName);
            }
            final String _tmpModelType;
            if (_cursor.isNull(_cursorIndexOfModelType)) {
              _tmpModelType = null;
            } else {
              _tmpModelType = _cursor.getString(_cursorIndexOfModelType);
            }
            final String _tmpMotor;
            if (_cursor.isNull(_cursorIndexOfMotor)) {
              _tmpMotor = null;
            } else {
              _tmpMotor = _cursor.getString(_cursorIndexOfMotor);
            }
            final int _tmpOwnership;
            _tmpOwnership = _cursor.getInt(_cursorIndexOfOwnership);
            final String _tmpQrcode;
            if (_cursor.isNull(_cursorIndexOfQrcode)) {
              _tmpQrcode = null;
            } else {
              _tmpQrcode = _cursor.getString(_cursorIndexOfQrcode);
            }
            final String _tmpRateLimit;
            if (_cursor.isNull(_cursorIndexOfRateLimit)) {
              _tmpRateLimit = null;
            } else {
              _tmpRateLimit = _cursor.getString(_cursorIndexOfRateLimit);
            }
            final String _tmpSoftVersion;
            if (_cursor.isNull(_cursorIndexOfSoftVersion)) {
              _tmpSoftVersion = null;
            } else {
              _tmpSoftVersion = _cursor.getString(_cursorIndexOfSoftVersion);
            }
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpTopImg;
            if (_cursor.isNull(_cursorIndexOfTopImg)) {
              _tmpTopImg = null;
            } else {
              _tmpTopImg = _cursor.getString(_cursorIndexOfTopImg);
            }
            final int _tmpUnitType;
            _tmpUnitType = _cursor.getInt(_cursorIndexOfUnitType);
            final String _tmpUuidJson;
            if (_cursor.isNull(_cursorIndexOfUuidJson)) {
              _tmpUuidJson = null;
            } else {
              _tmpUuidJson = _cursor.getString(_cursorIndexOfUuidJson);
            }
            final String _tmpUuidType;
            if (_cursor.isNull(_cursorIndexOfUuidType)) {
              _tmpUuidType = null;
            } else {
              _tmpUuidType = _cursor.getString(_cursorIndexOfUuidType);
            }
            final String _tmpVoltage;
            if (_cursor.isNull(_cursorIndexOfVoltage)) {
              _tmpVoltage = null;
            } else {
              _tmpVoltage = _cursor.getString(_cursorIndexOfVoltage);
            }
            final String _tmpWheelSize;
            if (_cursor.isNull(_cursorIndexOfWheelSize)) {
              _tmpWheelSize = null;
            } else {
              _tmpWheelSize = _cursor.getString(_cursorIndexOfWheelSize);
            }
            final String _tmpWidth;
            if (_cursor.isNull(_cursorIndexOfWidth)) {
              _tmpWidth = null;
            } else {
              _tmpWidth = _cursor.getString(_cursorIndexOfWidth);
            }
            // registerTime comes back as null when the column is NULL. selectTime below is read
            // directly as a primitive long.
            final Long _tmpRegisterTime;
            if (_cursor.isNull(_cursorIndexOfRegisterTime)) {
              _tmpRegisterTime = null;
            } else {
              _tmpRegisterTime = _cursor.getLong(_cursorIndexOfRegisterTime);
            }
            final long _tmpSelectTime;
            _tmpSelectTime = _cursor.getLong(_cursorIndexOfSelectTime);
            // Arguments are passed by position in the same order as the INSERT column list. The
            // CarDevice constructor's parameter order must match this call, and two swapped String
            // arguments would still compile.
            _item = new CarDevice(_tmpUserId,_tmpBattery,_tmpBindTime,_tmpBleUUID,_tmpBluetooth,_tmpBrandId,_tmpBrandName,_tmpCarName,_tmpCustomerId,_tmpHardSn,_tmpHardVersion,_tmpId,_tmpImg,_tmpImgs,_tmpIosUuid,_tmpIsIot,_tmpIsNavi,_tmpLevel,_tmpLock,_tmpMaxSpeed,_tmpMinSpeed,_tmpModelCode,_tmpModelId,_tmpModelInfoList,_tmpModelName,_tmpModelType,_tmpMotor,_tmpOwnership,_tmpQrcode,_tmpRateLimit,_tmpSoftVersion,_tmpStatus,_tmpTopImg,_tmpUnitType,_tmpUuidJson,_tmpUuidType,_tmpVoltage,_tmpWheelSize,_tmpWidth,_tmpRegisterTime,_tmpSelectTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even if a column lookup or converter throws. The query object is
          // not released here because later runs reuse it.
          _cursor.close();
        }
      }

      // The query object is released only when this Callable is finalized, after the LiveData
      // holding it is no longer reachable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns a live list of one user's cars, highest selectTime first. For selectTime values 100,
  // 300 and 200, the list order is 300, 200, 100. Rows with equal selectTime come back in no
  // guaranteed order.
  @Override
  public LiveData<List<CarDevice>> queryAllCarByUser(final String userId) {
    final String _sql = "SELECT * FROM car_device WHERE userId = ? ORDER BY selectTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // userId is bound once, before the LiveData exists. Every rerun of the Callable uses this same
    // binding, so a different user needs a new call.
    _statement.bindString(_argIndex, userId);
    // Invalidation covers the whole table: a write to another user's car also re-runs this query,
    // even when this user's result does not change.
    return __db.getInvalidationTracker().createLiveData(new String[]{"car_device"}, false, new Callable<List<CarDevice>>() {
      @Override
      public List<CarDevice> call() throws Exception {
        // Follows the same mapping path as queryAllCar; only the SQL and its bound argument
        // differ.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfBattery = CursorUtil.getColumnIndexOrThrow(_cursor, "battery");
          final int _cursorIndexOfBindTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bindTime");
          final int _cursorIndexOfBleUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "bleUUID");
          final int _cursorIndexOfBluetooth = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetooth");
          final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandId");
          final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brandName");
          final int _cursorIndexOfCarName = CursorUtil.getColumnIndexOrThrow(_cursor, "carName");
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
          final int _cursorIndexOfHardSn = CursorUtil.getColumnIndexOrThrow(_cursor, "hardSn");
          final int _cursorIndexOfHardVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "hardVersion");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
          final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "imgs");
          final int _cursorIndexOfIosUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "iosUuid");
          final int _cursorIndexOfIsIot = CursorUtil.getColumnIndexOrThrow(_cursor, "isIot");
          final int _cursorIndexOfIsNavi = CursorUtil.getColumnIndexOrThrow(_cursor, "isNavi");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfLock = CursorUtil.getColumnIndexOrThrow(_cursor, "lock");
          final int _cursorIndexOfMaxSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSpeed");
          final int _cursorIndexOfMinSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "minSpeed");
          final int _cursorIndexOfModelCode = CursorUtil.getColumnIndexOrThrow(_cursor, "modelCode");
          final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "modelId");
          final int _cursorIndexOfModelInfoList = CursorUtil.getColumnIndexOrThrow(_cursor, "modelInfoList");
          final int _cursorIndexOfModelName = CursorUtil.getColumnIndexOrThrow(_cursor, "modelName");
          final int _cursorIndexOfModelType = CursorUtil.getColumnIndexOrThrow(_cursor, "modelType");
          final int _cursorIndexOfMotor = CursorUtil.getColumnIndexOrThrow(_cursor, "motor");
          final int _cursorIndexOfOwnership = CursorUtil.getColumnIndexOrThrow(_cursor, "ownership");
          final int _cursorIndexOfQrcode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrcode");
          final int _cursorIndexOfRateLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "rateLimit");
          final int _cursorIndexOfSoftVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "softVersion");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfTopImg = CursorUtil.getColumnIndexOrThrow(_cursor, "topImg");
          final int _cursorIndexOfUnitType = CursorUtil.getColumnIndexOrThrow(_cursor, "unitType");
          final int _cursorIndexOfUuidJson = CursorUtil.getColumnIndexOrThrow(_cursor, "uuidJson");
          final int _cursorIndexOfUuidType = CursorUtil.getColumnIndexOrThrow(_cursor, "uuidType");
          final int _cursorIndexOfVoltage = CursorUtil.getColumnIndexOrThrow(_cursor, "voltage");
          final int _cursorIndexOfWheelSize = CursorUtil.getColumnIndexOrThrow(_cursor, "wheelSize");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
          final int _cursorIndexOfRegisterTime = CursorUtil.getColumnIndexOrThrow(_cursor, "registerTime");
          final int _cursorIndexOfSelectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "selectTime");
          // An unknown userId produces an empty list.
          final List<CarDevice> _result = new ArrayList<CarDevice>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CarDevice _item;
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpBattery;
            if (_cursor.isNull(_cursorIndexOfBattery)) {
              _tmpBattery = null;
            } else {
              _tmpBattery = _cursor.getString(_cursorIndexOfBattery);
            }
            final String _tmpBindTime;
            if (_cursor.isNull(_cursorIndexOfBindTime)) {
              _tmpBindTime = null;
            } else {
              _tmpBindTime = _cursor.getString(_cursorIndexOfBindTime);
            }
            final BleUUID _tmpBleUUID;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfBleUUID)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfBleUUID);
            }
            _tmpBleUUID = __bleUUIDConverter.convertToEntityProperty(_tmp);
            final String _tmpBluetooth;
            if (_cursor.isNull(_cursorIndexOfBluetooth)) {
              _tmpBluetooth = null;
            } else {
              _tmpBluetooth = _cursor.getString(_cursorIndexOfBluetooth);
            }
            final String _tmpBrandId;
            if (_cursor.isNull(_cursorIndexOfBrandId)) {
              _tmpBrandId = null;
            } else {
              _tmpBrandId = _cursor.getString(_cursorIndexOfBrandId);
            }
            final String _tmpBrandName;
            if (_cursor.isNull(_cursorIndexOfBrandName)) {
              _tmpBrandName = null;
            } else {
              _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
            }
            final String _tmpCarName;
            _tmpCarName = _cursor.getString(_cursorIndexOfCarName);
            final String _tmpCustomerId;
            if (_cursor.isNull(_cursorIndexOfCustomerId)) {
              _tmpCustomerId = null;
            } else {
              _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
            }
            final String _tmpHardSn;
            if (_cursor.isNull(_cursorIndexOfHardSn)) {
              _tmpHardSn = null;
            } else {
              _tmpHardSn = _cursor.getString(_cursorIndexOfHardSn);
            }
            final String _tmpHardVersion;
            if (_cursor.isNull(_cursorIndexOfHardVersion)) {
              _tmpHardVersion = null;
            } else {
              _tmpHardVersion = _cursor.getString(_cursorIndexOfHardVersion);
            }
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpImg;
            if (_cursor.isNull(_cursorIndexOfImg)) {
              _tmpImg = null;
            } else {
              _tmpImg = _cursor.getString(_cursorIndexOfImg);
            }
            final String _tmpImgs;
            if (_cursor.isNull(_cursorIndexOfImgs)) {
              _tmpImgs = null;
            } else {
              _tmpImgs = _cursor.getString(_cursorIndexOfImgs);
            }
            final String _tmpIosUuid;
            if (_cursor.isNull(_cursorIndexOfIosUuid)) {
              _tmpIosUuid = null;
            } else {
              _tmpIosUuid = _cursor.getString(_cursorIndexOfIosUuid);
            }
            final String _tmpIsIot;
            if (_cursor.isNull(_cursorIndexOfIsIot)) {
              _tmpIsIot = null;
            } else {
              _tmpIsIot = _cursor.getString(_cursorIndexOfIsIot);
            }
            final int _tmpIsNavi;
            _tmpIsNavi = _cursor.getInt(_cursorIndexOfIsNavi);
            final String _tmpLevel;
            if (_cursor.isNull(_cursorIndexOfLevel)) {
              _tmpLevel = null;
            } else {
              _tmpLevel = _cursor.getString(_cursorIndexOfLevel);
            }
            final int _tmpLock;
            _tmpLock = _cursor.getInt(_cursorIndexOfLock);
            final Integer _tmpMaxSpeed;
            if (_cursor.isNull(_cursorIndexOfMaxSpeed)) {
              _tmpMaxSpeed = null;
            } else {
              _tmpMaxSpeed = _cursor.getInt(_cursorIndexOfMaxSpeed);
            }
            final Integer _tmpMinSpeed;
            if (_cursor.isNull(_cursorIndexOfMinSpeed)) {
              _tmpMinSpeed = null;
            } else {
              _tmpMinSpeed = _cursor.getInt(_cursorIndexOfMinSpeed);
            }
            final String _tmpModelCode;
            if (_cursor.isNull(_cursorIndexOfModelCode)) {
              _tmpModelCode = null;
            } else {
              _tmpModelCode = _cursor.getString(_cursorIndexOfModelCode);
            }
            final String _tmpModelId;
            if (_cursor.isNull(_cursorIndexOfModelId)) {
              _tmpModelId = null;
            } else {
              _tmpModelId = _cursor.getString(_cursorIndexOfModelId);
            }
            final List<ModelInfo> _tmpModelInfoList;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfModelInfoList)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfModelInfoList);
            }
            // As in the other readers, a NULL modelInfoList reaches the converter as null.
            _tmpModelInfoList = __modelInfoConverter.convertToEntityProperty(_tmp_1);
            final String _tmpModelName;
            if (_cursor.isNull(_cursorIndexOfModelName)) {
              _tmpModelName = null;
            } else {
              _tmpModelName = _cursor.getString(_cursorIndexOfModelName);
            }
            final String _tmpModelType;
            if (_cursor.isNull(_cursorIndexOfModelType)) {
              _tmpModelType = null;
            } else {
              _tmpModelType = _cursor.getString(_cursorIndexOfModelType);
            }
            final String _tmpMotor;
            if (_cursor.isNull(_cursorIndexOfMotor)) {
              _tmpMotor = null;
            } else {
              _tmpMotor = _cursor.getString(_cursorIndexOfMotor);
            }
            final int _tmpOwnership;
            _tmpOwnership = _cursor.getInt(_cursorIndexOfOwnership);
            final String _tmpQrcode;
            if (_cursor.isNull(_cursorIndexOfQrcode)) {
              _tmpQrcode = null;
            } else {
              _tmpQrcode = _cursor.getString(_cursorIndexOfQrcode);
            }
            final String _tmpRateLimit;
            if (_cursor.isNull(_cursorIndexOfRateLimit)) {
              _tmpRateLimit = null;
            } else {
              _tmpRateLimit = _cursor.getString(_cursorIndexOfRateLimit);
            }
            final String _tmpSoftVersion;
            if (_cursor.isNull(_cursorIndexOfSoftVersion)) {
              _tmpSoftVersion = null;
            } else {
              _tmpSoftVersion = _cursor.getString(_cursorIndexOfSoftVersion);
            }
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpTopImg;
            if (_cursor.isNull(_cursorIndexOfTopImg)) {
              _tmpTopImg = null;
            } else {
              _tmpTopImg = _cursor.getString(_cursorIndexOfTopImg);
            }
            final int _tmpUnitType;
            _tmpUnitType = _cursor.getInt(_cursorIndexOfUnitType);
            final String _tmpUuidJson;
            if (_cursor.isNull(_cursorIndexOfUuidJson)) {
              _tmpUuidJson = null;
            } else {
              _tmpUuidJson = _cursor.getString(_cursorIndexOfUuidJson);
            }
            final String _tmpUuidType;
            if (_cursor.isNull(_cursorIndexOfUuidType)) {
              _tmpUuidType = null;
            } else {
              _tmpUuidType = _cursor.getString(_cursorIndexOfUuidType);
            }
            final String _tmpVoltage;
            if (_cursor.isNull(_cursorIndexOfVoltage)) {
              _tmpVoltage = null;
            } else {
              _tmpVoltage = _cursor.getString(_cursorIndexOfVoltage);
            }
            final String _tmpWheelSize;
            if (_cursor.isNull(_cursorIndexOfWheelSize)) {
              _tmpWheelSize = null;
            } else {
              _tmpWheelSize = _cursor.getString(_cursorIndexOfWheelSize);
            }
            final String _tmpWidth;
            if (_cursor.isNull(_cursorIndexOfWidth)) {
              _tmpWidth = null;
            } else {
              _tmpWidth = _cursor.getString(_cursorIndexOfWidth);
            }
            final Long _tmpRegisterTime;
            if (_cursor.isNull(_cursorIndexOfRegisterTime)) {
              _tmpRegisterTime = null;
            } else {
              _tmpRegisterTime = _cursor.getLong(_cursorIndexOfRegisterTime);
            }
            final long _tmpSelectTime;
            _tmpSelectTime = _cursor.getLong(_cursorIndexOfSelectTime);
            // Uses the same positional mapping as queryAllCar. All three readers must be edited
            // together with the CarDevice constructor.
            _item = new CarDevice(_tmpUserId,_tmpBattery,_tmpBindTime,_tmpBleUUID,_tmpBluetooth,_tmpBrandId,_tmpBrandName,_tmpCarName,_tmpCustomerId,_tmpHardSn,_tmpHardVersion,_tmpId,_tmpImg,_tmpImgs,_tmpIosUuid,_tmpIsIot,_tmpIsNavi,_tmpLevel,_tmpLock,_tmpMaxSpeed,_tmpMinSpeed,_tmpModelCode,_tmpModelId,_tmpModelInfoList,_tmpModelName,_tmpModelType,_tmpMotor,_tmpOwnership,_tmpQrcode,_tmpRateLimit,_tmpSoftVersion,_tmpStatus,_tmpTopImg,_tmpUnitType,_tmpUuidJson,_tmpUuidType,_tmpVoltage,_tmpWheelSize,_tmpWidth,_tmpRegisterTime,_tmpSelectTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound query is released at finalization, as in queryAllCar.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Synchronous form of queryAllCarByUser. It runs the query once on the calling thread and
  // returns a plain list, with the same selectTime descending order and the same row mapping.
  @Override
  public List<CarDevice> queryCarByUser(final String userId) {
    final String _sql = "SELECT * FROM car_device WHERE userId = ? ORDER BY selectTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    // The check comes after binding but before any database access.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfBattery = CursorUtil.getColumnIndexOrThrow(_cursor, "battery");
      final int _cursorIndexOfBindTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bindTime");
      final int _cursorIndexOfBleUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "bleUUID");
      final int _cursorIndexOfBluetooth = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetooth");
      final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandId");
      final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brandName");
      final int _cursorIndexOfCarName = CursorUtil.getColumnIndexOrThrow(_cursor, "carName");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
      final int _cursorIndexOfHardSn = CursorUtil.getColumnIndexOrThrow(_cursor, "hardSn");
      final int _cursorIndexOfHardVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "hardVersion");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "imgs");
      final int _cursorIndexOfIosUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "iosUuid");
      final int _cursorIndexOfIsIot = CursorUtil.getColumnIndexOrThrow(_cursor, "isIot");
      final int _cursorIndexOfIsNavi = CursorUtil.getColumnIndexOrThrow(_cursor, "isNavi");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfLock = CursorUtil.getColumnIndexOrThrow(_cursor, "lock");
      final int _cursorIndexOfMaxSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSpeed");
      final int _cursorIndexOfMinSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "minSpeed");
      final int _cursorIndexOfModelCode = CursorUtil.getColumnIndexOrThrow(_cursor, "modelCode");
      final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "modelId");
      final int _cursorIndexOfModelInfoList = CursorUtil.getColumnIndexOrThrow(_cursor, "modelInfoList");
      final int _cursorIndexOfModelName = CursorUtil.getColumnIndexOrThrow(_cursor, "modelName");
      final int _cursorIndexOfModelType = CursorUtil.getColumnIndexOrThrow(_cursor, "modelType");
      final int _cursorIndexOfMotor = CursorUtil.getColumnIndexOrThrow(_cursor, "motor");
      final int _cursorIndexOfOwnership = CursorUtil.getColumnIndexOrThrow(_cursor, "ownership");
      final int _cursorIndexOfQrcode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrcode");
      final int _cursorIndexOfRateLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "rateLimit");
      final int _cursorIndexOfSoftVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "softVersion");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTopImg = CursorUtil.getColumnIndexOrThrow(_cursor, "topImg");
      final int _cursorIndexOfUnitType = CursorUtil.getColumnIndexOrThrow(_cursor, "unitType");
      final int _cursorIndexOfUuidJson = CursorUtil.getColumnIndexOrThrow(_cursor, "uuidJson");
      final int _cursorIndexOfUuidType = CursorUtil.getColumnIndexOrThrow(_cursor, "uuidType");
      final int _cursorIndexOfVoltage = CursorUtil.getColumnIndexOrThrow(_cursor, "voltage");
      final int _cursorIndexOfWheelSize = CursorUtil.getColumnIndexOrThrow(_cursor, "wheelSize");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfRegisterTime = CursorUtil.getColumnIndexOrThrow(_cursor, "registerTime");
      final int _cursorIndexOfSelectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "selectTime");
      // A user with no cars gets an empty list.
      final List<CarDevice> _result = new ArrayList<CarDevice>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CarDevice _item;
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final String _tmpBattery;
        if (_cursor.isNull(_cursorIndexOfBattery)) {
          _tmpBattery = null;
        } else {
          _tmpBattery = _cursor.getString(_cursorIndexOfBattery);
        }
        final String _tmpBindTime;
        if (_cursor.isNull(_cursorIndexOfBindTime)) {
          _tmpBindTime = null;
        } else {
          _tmpBindTime = _cursor.getString(_cursorIndexOfBindTime);
        }
        final BleUUID _tmpBleUUID;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfBleUUID)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfBleUUID);
        }
        // A NULL bleUUID column is passed to the converter as null here as well.
        _tmpBleUUID = __bleUUIDConverter.convertToEntityProperty(_tmp);
        final String _tmpBluetooth;
        if (_cursor.isNull(_cursorIndexOfBluetooth)) {
          _tmpBluetooth = null;
        } else {
          _tmpBluetooth = _cursor.getString(_cursorIndexOfBluetooth);
        }
        final String _tmpBrandId;
        if (_cursor.isNull(_cursorIndexOfBrandId)) {
          _tmpBrandId = null;
        } else {
          _tmpBrandId = _cursor.getString(_cursorIndexOfBrandId);
        }
        final String _tmpBrandName;
        if (_cursor.isNull(_cursorIndexOfBrandName)) {
          _tmpBrandName = null;
        } else {
          _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
        }
        final String _tmpCarName;
        _tmpCarName = _cursor.getString(_cursorIndexOfCarName);
        final String _tmpCustomerId;
        if (_cursor.isNull(_cursorIndexOfCustomerId)) {
          _tmpCustomerId = null;
        } else {
          _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
        }
        final String _tmpHardSn;
        if (_cursor.isNull(_cursorIndexOfHardSn)) {
          _tmpHardSn = null;
        } else {
          _tmpHardSn = _cursor.getString(_cursorIndexOfHardSn);
        }
        final String _tmpHardVersion;
        if (_cursor.isNull(_cursorIndexOfHardVersion)) {
          _tmpHardVersion = null;
        } else {
          _tmpHardVersion = _cursor.getString(_cursorIndexOfHardVersion);
        }
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpImg;
        if (_cursor.isNull(_cursorIndexOfImg)) {
          _tmpImg = null;
        } else {
          _tmpImg = _cursor.getString(_cursorIndexOfImg);
        }
        final String _tmpImgs;
        if (_cursor.isNull(_cursorIndexOfImgs)) {
          _tmpImgs = null;
        } else {
          _tmpImgs = _cursor.getString(_cursorIndexOfImgs);
        }
        final String _tmpIosUuid;
        if (_cursor.isNull(_cursorIndexOfIosUuid)) {
          _tmpIosUuid = null;
        } else {
          _tmpIosUuid = _cursor.getString(_cursorIndexOfIosUuid);
        }
        final String _tmpIsIot;
        if (_cursor.isNull(_cursorIndexOfIsIot)) {
          _tmpIsIot = null;
        } else {
          _tmpIsIot = _cursor.getString(_cursorIndexOfIsIot);
        }
        final int _tmpIsNavi;
        _tmpIsNavi = _cursor.getInt(_cursorIndexOfIsNavi);
        final String _tmpLevel;
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmpLevel = null;
        } else {
          _tmpLevel = _cursor.getString(_cursorIndexOfLevel);
        }
        final int _tmpLock;
        _tmpLock = _cursor.getInt(_cursorIndexOfLock);
        final Integer _tmpMaxSpeed;
        if (_cursor.isNull(_cursorIndexOfMaxSpeed)) {
          _tmpMaxSpeed = null;
        } else {
          _tmpMaxSpeed = _cursor.getInt(_cursorIndexOfMaxSpeed);
        }
        final Integer _tmpMinSpeed;
        if (_cursor.isNull(_cursorIndexOfMinSpeed)) {
          _tmpMinSpeed = null;
        } else {
          _tmpMinSpeed = _cursor.getInt(_cursorIndexOfMinSpeed);
        }
        final String _tmpModelCode;
        if (_cursor.isNull(_cursorIndexOfModelCode)) {
          _tmpModelCode = null;
        } else {
          _tmpModelCode = _cursor.getString(_cursorIndexOfModelCode);
        }
        final String _tmpModelId;
        if (_cursor.isNull(_cursorIndexOfModelId)) {
          _tmpModelId = null;
        } else {
          _tmpModelId = _cursor.getString(_cursorIndexOfModelId);
        }
        final List<ModelInfo> _tmpModelInfoList;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfModelInfoList)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfModelInfoList);
        }
        _tmpModelInfoList = __modelInfoConverter.convertToEntityProperty(_tmp_1);
        final String _tmpModelName;
        if (_cursor.isNull(_cursorIndexOfModelName)) {
          _tmpModelName = null;
        } else {
          _tmpModelName = _cursor.getString(_cursorIndexOfModelName);
        }
        final String _tmpModelType;
        if (_cursor.isNull(_cursorIndexOfModelType)) {
          _tmpModelType = null;
        } else {
          _tmpModelType = _cursor.getString(_cursorIndexOfModelType);
        }
        final String _tmpMotor;
        if (_cursor.isNull(_cursorIndexOfMotor)) {
          _tmpMotor = null;
        } else {
          _tmpMotor = _cursor.getString(_cursorIndexOfMotor);
        }
        final int _tmpOwnership;
        _tmpOwnership = _cursor.getInt(_cursorIndexOfOwnership);
        final String _tmpQrcode;
        if (_cursor.isNull(_cursorIndexOfQrcode)) {
          _tmpQrcode = null;
        } else {
          _tmpQrcode = _cursor.getString(_cursorIndexOfQrcode);
        }
        final String _tmpRateLimit;
        if (_cursor.isNull(_cursorIndexOfRateLimit)) {
          _tmpRateLimit = null;
        } else {
          _tmpRateLimit = _cursor.getString(_cursorIndexOfRateLimit);
        }
        final String _tmpSoftVersion;
        if (_cursor.isNull(_cursorIndexOfSoftVersion)) {
          _tmpSoftVersion = null;
        } else {
          _tmpSoftVersion = _cursor.getString(_cursorIndexOfSoftVersion);
        }
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpTopImg;
        if (_cursor.isNull(_cursorIndexOfTopImg)) {
          _tmpTopImg = null;
        } else {
          _tmpTopImg = _cursor.getString(_cursorIndexOfTopImg);
        }
        final int _tmpUnitType;
        _tmpUnitType = _cursor.getInt(_cursorIndexOfUnitType);
        final String _tmpUuidJson;
        if (_cursor.isNull(_cursorIndexOfUuidJson)) {
          _tmpUuidJson = null;
        } else {
          _tmpUuidJson = _cursor.getString(_cursorIndexOfUuidJson);
        }
        final String _tmpUuidType;
        if (_cursor.isNull(_cursorIndexOfUuidType)) {
          _tmpUuidType = null;
        } else {
          _tmpUuidType = _cursor.getString(_cursorIndexOfUuidType);
        }
        final String _tmpVoltage;
        if (_cursor.isNull(_cursorIndexOfVoltage)) {
          _tmpVoltage = null;
        } else {
          _tmpVoltage = _cursor.getString(_cursorIndexOfVoltage);
        }
        final String _tmpWheelSize;
        if (_cursor.isNull(_cursorIndexOfWheelSize)) {
          _tmpWheelSize = null;
        } else {
          _tmpWheelSize = _cursor.getString(_cursorIndexOfWheelSize);
        }
        final String _tmpWidth;
        if (_cursor.isNull(_cursorIndexOfWidth)) {
          _tmpWidth = null;
        } else {
          _tmpWidth = _cursor.getString(_cursorIndexOfWidth);
        }
        final Long _tmpRegisterTime;
        if (_cursor.isNull(_cursorIndexOfRegisterTime)) {
          _tmpRegisterTime = null;
        } else {
          _tmpRegisterTime = _cursor.getLong(_cursorIndexOfRegisterTime);
        }
        final long _tmpSelectTime;
        _tmpSelectTime = _cursor.getLong(_cursorIndexOfSelectTime);
        // Third copy of the positional constructor mapping; it must stay in step with the other
        // two.
        _item = new CarDevice(_tmpUserId,_tmpBattery,_tmpBindTime,_tmpBleUUID,_tmpBluetooth,_tmpBrandId,_tmpBrandName,_tmpCarName,_tmpCustomerId,_tmpHardSn,_tmpHardVersion,_tmpId,_tmpImg,_tmpImgs,_tmpIosUuid,_tmpIsIot,_tmpIsNavi,_tmpLevel,_tmpLock,_tmpMaxSpeed,_tmpMinSpeed,_tmpModelCode,_tmpModelId,_tmpModelInfoList,_tmpModelName,_tmpModelType,_tmpMotor,_tmpOwnership,_tmpQrcode,_tmpRateLimit,_tmpSoftVersion,_tmpStatus,_tmpTopImg,_tmpUnitType,_tmpUuidJson,_tmpUuidType,_tmpVoltage,_tmpWheelSize,_tmpWidth,_tmpRegisterTime,_tmpSelectTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Declares that this DAO needs no converter instances supplied from outside. The two converters
  // it uses are constructed directly as fields.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
