/*
 * Stores and reads HistoryTrip rows in the `history_trip` SQLite table through the RoomDatabase
 * passed to the constructor. The constructor builds one reusable statement object per write
 * operation, held in final fields. Each public write method wraps its statement in a begin,
 * mark-successful, end transaction, so an exception partway through a batch rolls the whole call
 * back. The two query methods map each cursor row into a new HistoryTrip column by column, turning
 * the stored 0/1 `upload` value back into a boolean. Every method runs synchronously on the
 * caller's thread.
 */
package com.dt.smart.aotos.persistence.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dt.smart.aotos.ble.HistoryTrip;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HistoryTripDao_Impl implements HistoryTripDao {
  // Shared by every adapter and method; all transactions and queries go through this one handle.
  private final RoomDatabase __db;

  // Backs addHistoryTrip; on a key conflict the statement aborts, so the exception ends that
  // call's transaction without committing.
  private final EntityInsertionAdapter<HistoryTrip> __insertionAdapterOfHistoryTrip;

  // Backs addBatchHistoryTrip and differs from the adapter above only in its conflict clause: on a
  // key conflict the existing row is replaced instead of the insert failing.
  private final EntityInsertionAdapter<HistoryTrip> __insertionAdapterOfHistoryTrip_1;

  // Deletes by `_id` alone, so the other fields of the passed trip play no part in which row goes.
  private final EntityDeletionOrUpdateAdapter<HistoryTrip> __deletionAdapterOfHistoryTrip;

  // Rewrites every column of the row whose `_id` matches the passed trip.
  private final EntityDeletionOrUpdateAdapter<HistoryTrip> __updateAdapterOfHistoryTrip;

  // Compiled once and handed out with acquire and release, so repeated calls can reuse one
  // statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllHistoryTrip;

  // Needs its single placeholder bound after each acquire, because the shared statement may keep
  // the previous user's binding.
  private final SharedSQLiteStatement __preparedStmtOfDeleteHistoryTripByUserId;

  public HistoryTripDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHistoryTrip = new EntityInsertionAdapter<HistoryTrip>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an `_id` of 0 into NULL, so a trip built without an id is written
        // with no explicit key; an id such as 42 is written as 42.
        return "INSERT OR ABORT INTO `history_trip` (`bikeId`,`userId`,`_id`,`modelCode`,`ridingTime`,`maxSpeed`,`timePeriod`,`mileage`,`ridingDate`,`upload`) VALUES (?,?,nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, HistoryTrip value) {
        stmt.bindString(1, value.getBikeId());
        stmt.bindString(2, value.getUserId());
        stmt.bindLong(3, value.get_id());
        stmt.bindString(4, value.getModelCode());
        stmt.bindLong(5, value.getRidingTime());
        stmt.bindLong(6, value.getMaxSpeed());
        stmt.bindLong(7, value.getTimePeriod());
        stmt.bindLong(8, value.getMileage());
        stmt.bindLong(9, value.getRidingDate());
        // SQLite has no boolean column, so `upload` is stored as 1 for true and 0 for false; the
        // query methods read it back as nonzero means true.
        final int _tmp = value.getUpload() ? 1 : 0;
        stmt.bindLong(10, _tmp);
      }
    };
    this.__insertionAdapterOfHistoryTrip_1 = new EntityInsertionAdapter<HistoryTrip>(__db) {
      @Override
      protected String createQuery() {
        // Same column list and binding order as the ABORT insert; only OR REPLACE differs, which
        // makes re-adding a trip with an existing `_id` overwrite it.
        return "INSERT OR REPLACE INTO `history_trip` (`bikeId`,`userId`,`_id`,`modelCode`,`ridingTime`,`maxSpeed`,`timePeriod`,`mileage`,`ridingDate`,`upload`) VALUES (?,?,nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, HistoryTrip value) {
        stmt.bindString(1, value.getBikeId());
        stmt.bindString(2, value.getUserId());
        stmt.bindLong(3, value.get_id());
        stmt.bindString(4, value.getModelCode());
        stmt.bindLong(5, value.getRidingTime());
        stmt.bindLong(6, value.getMaxSpeed());
        stmt.bindLong(7, value.getTimePeriod());
        stmt.bindLong(8, value.getMileage());
        stmt.bindLong(9, value.getRidingDate());
        final int _tmp = value.getUpload() ? 1 : 0;
        stmt.bindLong(10, _tmp);
      }
    };
    this.__deletionAdapterOfHistoryTrip = new EntityDeletionOrUpdateAdapter<HistoryTrip>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `history_trip` WHERE `_id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, HistoryTrip value) {
        // Only the key is bound, so a trip whose `_id` is 0 or absent from the table deletes
        // nothing and raises no error.
        stmt.bindLong(1, value.get_id());
      }
    };
    this.__updateAdapterOfHistoryTrip = new EntityDeletionOrUpdateAdapter<HistoryTrip>(__db) {
      @Override
      protected String createQuery() {
        // The SET clause also writes `_id`, so it needs its own value as well as the one in the
        // WHERE clause.
        return "UPDATE OR ABORT `history_trip` SET `bikeId` = ?,`userId` = ?,`_id` = ?,`modelCode` = ?,`ridingTime` = ?,`maxSpeed` = ?,`timePeriod` = ?,`mileage` = ?,`ridingDate` = ?,`upload` = ? WHERE `_id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, HistoryTrip value) {
        stmt.bindString(1, value.getBikeId());
        stmt.bindString(2, value.getUserId());
        stmt.bindLong(3, value.get_id());
        stmt.bindString(4, value.getModelCode());
        stmt.bindLong(5, value.getRidingTime());
        stmt.bindLong(6, value.getMaxSpeed());
        stmt.bindLong(7, value.getTimePeriod());
        stmt.bindLong(8, value.getMileage());
        stmt.bindLong(9, value.getRidingDate());
        final int _tmp = value.getUpload() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        // Slot 11 feeds the WHERE clause, so the row is found by the trip's current `_id`; slot 3
        // writes the same value back.
        stmt.bindLong(11, value.get_id());
      }
    };
    this.__preparedStmtOfDeleteAllHistoryTrip = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM history_trip";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteHistoryTripByUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM history_trip WHERE userId=?";
        return _query;
      }
    };
  }

  @Override
  public void addHistoryTrip(final HistoryTrip... car) {
    // Checked before any database work, so a misuse fails before a transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHistoryTrip.insert(car);
      // Without this mark, endTransaction in the finally block rolls back rather than commits,
      // which is how an exception from the insert undoes the batch.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addBatchHistoryTrip(final List<HistoryTrip> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHistoryTrip_1.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSingle(final HistoryTrip... historyTrip) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfHistoryTrip.handleMultiple(historyTrip);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateHistoryTrip(final HistoryTrip... historyTrip) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfHistoryTrip.handleMultiple(historyTrip);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllHistoryTrip() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllHistoryTrip.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Release sits in the outer finally so the shared statement is returned even when the delete
      // or the transaction throws.
      __preparedStmtOfDeleteAllHistoryTrip.release(_stmt);
    }
  }

  @Override
  public void deleteHistoryTripByUserId(final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteHistoryTripByUserId.acquire();
    int _argIndex = 1;
    // Bound before the try block, so the statement carries this call's user before the transaction
    // starts.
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
      __preparedStmtOfDeleteHistoryTripByUserId.release(_stmt);
    }
  }

  @Override
  public List<HistoryTrip> queryAllHistoryTrip() {
    final String _sql = "SELECT * FROM history_trip";
    // The second argument is the placeholder count, 0 here because the SQL takes no arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop, so SELECT * works whatever
      // the table's column order; a missing column throws instead of reading the wrong field.
      final int _cursorIndexOfBikeId = CursorUtil.getColumnIndexOrThrow(_cursor, "bikeId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOf_id = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfModelCode = CursorUtil.getColumnIndexOrThrow(_cursor, "modelCode");
      final int _cursorIndexOfRidingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ridingTime");
      final int _cursorIndexOfMaxSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSpeed");
      final int _cursorIndexOfTimePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "timePeriod");
      final int _cursorIndexOfMileage = CursorUtil.getColumnIndexOrThrow(_cursor, "mileage");
      final int _cursorIndexOfRidingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ridingDate");
      final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
      // Presized to the row count so the list does not grow while rows are added.
      final List<HistoryTrip> _result = new ArrayList<HistoryTrip>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final HistoryTrip _item;
        _item = new HistoryTrip();
        final String _tmpBikeId;
        _tmpBikeId = _cursor.getString(_cursorIndexOfBikeId);
        _item.setBikeId(_tmpBikeId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final long _tmp_id;
        _tmp_id = _cursor.getLong(_cursorIndexOf_id);
        _item.set_id(_tmp_id);
        final String _tmpModelCode;
        _tmpModelCode = _cursor.getString(_cursorIndexOfModelCode);
        _item.setModelCode(_tmpModelCode);
        final int _tmpRidingTime;
        // Read as int, so the entity's int fields receive the stored values through getInt.
        _tmpRidingTime = _cursor.getInt(_cursorIndexOfRidingTime);
        _item.setRidingTime(_tmpRidingTime);
        final int _tmpMaxSpeed;
        _tmpMaxSpeed = _cursor.getInt(_cursorIndexOfMaxSpeed);
        _item.setMaxSpeed(_tmpMaxSpeed);
        final int _tmpTimePeriod;
        _tmpTimePeriod = _cursor.getInt(_cursorIndexOfTimePeriod);
        _item.setTimePeriod(_tmpTimePeriod);
        final int _tmpMileage;
        _tmpMileage = _cursor.getInt(_cursorIndexOfMileage);
        _item.setMileage(_tmpMileage);
        final long _tmpRidingDate;
        _tmpRidingDate = _cursor.getLong(_cursorIndexOfRidingDate);
        _item.setRidingDate(_tmpRidingDate);
        final boolean _tmpUpload;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUpload);
        // Any nonzero stored value counts as uploaded, e.g. 1 or 2 both give true, 0 gives false.
        _tmpUpload = _tmp != 0;
        _item.setUpload(_tmpUpload);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally frees them even when a column lookup
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<HistoryTrip> queryHistoryTripByUser(final String userId) {
    final String _sql = "SELECT * FROM history_trip WHERE userId = ?";
    // One placeholder, for the user id bound just below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBikeId = CursorUtil.getColumnIndexOrThrow(_cursor, "bikeId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOf_id = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfModelCode = CursorUtil.getColumnIndexOrThrow(_cursor, "modelCode");
      final int _cursorIndexOfRidingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ridingTime");
      final int _cursorIndexOfMaxSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSpeed");
      final int _cursorIndexOfTimePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "timePeriod");
      final int _cursorIndexOfMileage = CursorUtil.getColumnIndexOrThrow(_cursor, "mileage");
      final int _cursorIndexOfRidingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ridingDate");
      final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
      final List<HistoryTrip> _result = new ArrayList<HistoryTrip>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final HistoryTrip _item;
        _item = new HistoryTrip();
        final String _tmpBikeId;
        _tmpBikeId = _cursor.getString(_cursorIndexOfBikeId);
        _item.setBikeId(_tmpBikeId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final long _tmp_id;
        _tmp_id = _cursor.getLong(_cursorIndexOf_id);
        _item.set_id(_tmp_id);
        final String _tmpModelCode;
        _tmpModelCode = _cursor.getString(_cursorIndexOfModelCode);
        _item.setModelCode(_tmpModelCode);
        final int _tmpRidingTime;
        _tmpRidingTime = _cursor.getInt(_cursorIndexOfRidingTime);
        _item.setRidingTime(_tmpRidingTime);
        final int _tmpMaxSpeed;
        _tmpMaxSpeed = _cursor.getInt(_cursorIndexOfMaxSpeed);
        _item.setMaxSpeed(_tmpMaxSpeed);
        final int _tmpTimePeriod;
        _tmpTimePeriod = _cursor.getInt(_cursorIndexOfTimePeriod);
        _item.setTimePeriod(_tmpTimePeriod);
        final int _tmpMileage;
        _tmpMileage = _cursor.getInt(_cursorIndexOfMileage);
        _item.setMileage(_tmpMileage);
        final long _tmpRidingDate;
        _tmpRidingDate = _cursor.getLong(_cursorIndexOfRidingDate);
        _item.setRidingDate(_tmpRidingDate);
        final boolean _tmpUpload;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUpload);
        _tmpUpload = _tmp != 0;
        _item.setUpload(_tmpUpload);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every HistoryTrip field maps straight to a SQLite type, with the boolean handled
  // inline as 0/1.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
