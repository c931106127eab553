/*
 * Stores, changes and reads `ModelConf` rows in the `model_conf` table through Room's
 * `RoomDatabase`, turning the gear and light lists into text and back with one shared
 * `GearDataConverter`. The constructor builds every insert, update and delete statement once, and
 * each write method wraps its statement in its own transaction so a failure rolls back the whole
 * call. Reads come in two forms: `queryByModelId` runs at once on the caller's thread and returns
 * every match. The two `LiveData` methods rerun their query whenever `model_conf` changes and
 * publish only the first row, or null when nothing matches.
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

import com.dt.smart.aotos.net.entity.GearData;
import com.dt.smart.aotos.net.entity.ModelConf;
import com.dt.smart.aotos.persistence.room.converter.GearDataConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ModelConfDao_Impl implements ModelConfDao {
  private final RoomDatabase __db;

  // Strict insert used by `add`: a row that breaks a constraint makes the statement fail rather
  // than overwrite.
  private final EntityInsertionAdapter<ModelConf> __insertionAdapterOfModelConf;

  // Replacing insert used by `addBatch`: a conflicting row is removed and the new one written in
  // its place.
  private final EntityInsertionAdapter<ModelConf> __insertionAdapterOfModelConf_1;

  private final EntityDeletionOrUpdateAdapter<ModelConf> __deletionAdapterOfModelConf;

  private final EntityDeletionOrUpdateAdapter<ModelConf> __updateAdapterOfModelConf;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteModelIdByModelId;

  // One converter instance serves all binds and reads, for both `gearList` and `lightList`, which
  // share the `List<GearData>` type.
  private final GearDataConverter __gearDataConverter = new GearDataConverter();

  public ModelConfDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfModelConf = new EntityInsertionAdapter<ModelConf>(__db) {
      @Override
      protected String createQuery() {
        // Placeholder order here must match the bind indexes below: id=1 … updateTimeMillis=7.
        return "INSERT OR ABORT INTO `model_conf` (`id`,`modelId`,`code`,`name`,`gearList`,`lightList`,`updateTimeMillis`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ModelConf value) {
        // `bindString` on Android's SQLite rejects a null argument, so a `ModelConf` with a null
        // id, modelId or name throws here instead of storing NULL.
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getModelId());
        stmt.bindLong(3, value.getCode());
        stmt.bindString(4, value.getName());
        final String _tmp;
        // The converter may return null, which is stored as SQL NULL; the read paths test `isNull`
        // and pass null back to the converter.
        _tmp = __gearDataConverter.convertToDatabaseValue(value.getGearList());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __gearDataConverter.convertToDatabaseValue(value.getLightList());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        stmt.bindLong(7, value.getUpdateTimeMillis());
      }
    };
    this.__insertionAdapterOfModelConf_1 = new EntityInsertionAdapter<ModelConf>(__db) {
      @Override
      protected String createQuery() {
        // Same column order and binding as the strict insert; only the conflict rule differs.
        return "INSERT OR REPLACE INTO `model_conf` (`id`,`modelId`,`code`,`name`,`gearList`,`lightList`,`updateTimeMillis`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ModelConf value) {
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getModelId());
        stmt.bindLong(3, value.getCode());
        stmt.bindString(4, value.getName());
        final String _tmp;
        _tmp = __gearDataConverter.convertToDatabaseValue(value.getGearList());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __gearDataConverter.convertToDatabaseValue(value.getLightList());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        stmt.bindLong(7, value.getUpdateTimeMillis());
      }
    };
    this.__deletionAdapterOfModelConf = new EntityDeletionOrUpdateAdapter<ModelConf>(__db) {
      @Override
      protected String createQuery() {
        // Rows are matched on `id` only; the other fields of the passed object are ignored.
        return "DELETE FROM `model_conf` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ModelConf value) {
        stmt.bindString(1, value.getId());
      }
    };
    this.__updateAdapterOfModelConf = new EntityDeletionOrUpdateAdapter<ModelConf>(__db) {
      @Override
      protected String createQuery() {
        // `id` appears both in SET and in WHERE and gets the same value twice, so the update
        // rewrites the other six columns of the row whose id matches and never moves a row to a
        // new id.
        return "UPDATE OR ABORT `model_conf` SET `id` = ?,`modelId` = ?,`code` = ?,`name` = ?,`gearList` = ?,`lightList` = ?,`updateTimeMillis` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ModelConf value) {
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getModelId());
        stmt.bindLong(3, value.getCode());
        stmt.bindString(4, value.getName());
        final String _tmp;
        _tmp = __gearDataConverter.convertToDatabaseValue(value.getGearList());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __gearDataConverter.convertToDatabaseValue(value.getLightList());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        stmt.bindLong(7, value.getUpdateTimeMillis());
        // Index 8 fills the WHERE clause; leaving it out would leave that parameter unbound.
        stmt.bindString(8, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: this empties the table, and `LiveData` observers of `model_conf` are
        // then told about the change.
        final String _query = "DELETE FROM model_conf";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteModelIdByModelId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM model_conf WHERE modelId=?";
        return _query;
      }
    };
  }

  // If any element conflicts, the abort exception leaves the transaction unmarked, so
  // `endTransaction` rolls back the rows already inserted earlier in the same call.
  @Override
  public void add(final ModelConf... modelConf) {
    // Fails fast if this thread is inside a suspending transaction, where a blocking transaction
    // would deadlock.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfModelConf.insert(modelConf);
      __db.setTransactionSuccessful();
    } finally {
      // Runs even on an exception; without `setTransactionSuccessful` having run, this rolls the
      // changes back.
      __db.endTransaction();
    }
  }

  @Override
  public void addBatch(final List<ModelConf> modelConfList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every element is inserted inside one transaction, so a list of, say, 50 configs is
      // committed once rather than 50 times; an empty list commits nothing.
      __insertionAdapterOfModelConf_1.insert(modelConfList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ModelConf... modelConf) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is deleted by its id; ids with no row are skipped without error, and the
      // affected-row count is discarded.
      __deletionAdapterOfModelConf.handleMultiple(modelConf);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ModelConf... modelConf) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An element whose id has no row updates nothing and raises no error.
      __updateAdapterOfModelConf.handleMultiple(modelConf);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is reused across calls; it must be handed back in the outer finally or
    // later callers get fresh copies each time.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Despite the parameter name, `id` is matched against the `modelId` column, so every config row
  // of that model is removed.
  @Override
  public void deleteModelIdByModelId(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteModelIdByModelId.acquire();
    int _argIndex = 1;
    // Bound before the try block, so a null `id` throws here, before any transaction starts.
    _stmt.bindString(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteModelIdByModelId.release(_stmt);
    }
  }

  // Reads the whole table but builds only the first row the cursor returns; with no rows the
  // `LiveData` emits null.
  @Override
  public LiveData<ModelConf> queryAllModelConf() {
    final String _sql = "SELECT * FROM model_conf";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable runs off the main thread each time `model_conf` is invalidated by a write
    // through this database; `false` means it is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"model_conf"}, false, new Callable<ModelConf>() {
      @Override
      public ModelConf call() throws Exception {
        // The same bound `_statement` is reused on every rerun, which is why it is released only
        // when the callable is finalized rather than after each query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so a table missing one of these throws instead of reading
          // the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "modelId");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfGearList = CursorUtil.getColumnIndexOrThrow(_cursor, "gearList");
          final int _cursorIndexOfLightList = CursorUtil.getColumnIndexOrThrow(_cursor, "lightList");
          final int _cursorIndexOfUpdateTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTimeMillis");
          final ModelConf _result;
          // With several matches, only the first row read is kept, in whatever order SQLite
          // returns them.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpModelId;
            _tmpModelId = _cursor.getString(_cursorIndexOfModelId);
            final int _tmpCode;
            // Stored with `bindLong`, but read back as an int, so values must fit in 32 bits.
            _tmpCode = _cursor.getInt(_cursorIndexOfCode);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfGearList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfGearList);
            }
            final List<GearData> _tmpGearList;
            // Receives null for a NULL column; what that yields is left to the converter.
            _tmpGearList = __gearDataConverter.convertToEntityProperty(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLightList)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfLightList);
            }
            final List<GearData> _tmpLightList;
            _tmpLightList = __gearDataConverter.convertToEntityProperty(_tmp_1);
            final long _tmpUpdateTimeMillis;
            _tmpUpdateTimeMillis = _cursor.getLong(_cursorIndexOfUpdateTimeMillis);
            _result = new ModelConf(_tmpId,_tmpModelId,_tmpCode,_tmpName,_tmpGearList,_tmpLightList,_tmpUpdateTimeMillis);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query object once the callable, and with it the `LiveData`, is no
      // longer reachable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // The argument is bound once here; each rerun after a table change reuses it, so the `LiveData`
  // stays tied to this one `modelId`.
  @Override
  public LiveData<ModelConf> queryLiveDataByModelId(final String modelId) {
    final String _sql = "SELECT * FROM model_conf WHERE modelId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, modelId);
    return __db.getInvalidationTracker().createLiveData(new String[] {"model_conf"}, false, new Callable<ModelConf>() {
      @Override
      public ModelConf call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "modelId");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfGearList = CursorUtil.getColumnIndexOrThrow(_cursor, "gearList");
          final int _cursorIndexOfLightList = CursorUtil.getColumnIndexOrThrow(_cursor, "lightList");
          final int _cursorIndexOfUpdateTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTimeMillis");
          final ModelConf _result;
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpModelId;
            _tmpModelId = _cursor.getString(_cursorIndexOfModelId);
            final int _tmpCode;
            _tmpCode = _cursor.getInt(_cursorIndexOfCode);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfGearList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfGearList);
            }
            final List<GearData> _tmpGearList;
            _tmpGearList = __gearDataConverter.convertToEntityProperty(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLightList)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfLightList);
            }
            final List<GearData> _tmpLightList;
            _tmpLightList = __gearDataConverter.convertToEntityProperty(_tmp_1);
            final long _tmpUpdateTimeMillis;
            _tmpUpdateTimeMillis = _cursor.getLong(_cursorIndexOfUpdateTimeMillis);
            _result = new ModelConf(_tmpId,_tmpModelId,_tmpCode,_tmpName,_tmpGearList,_tmpLightList,_tmpUpdateTimeMillis);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking read on the calling thread, so on Android it must not run on the main thread unless
  // the database allows that.
  @Override
  public List<ModelConf> queryByModelId(final String modelId) {
    final String _sql = "SELECT * FROM model_conf WHERE modelId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, modelId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "modelId");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfGearList = CursorUtil.getColumnIndexOrThrow(_cursor, "gearList");
      final int _cursorIndexOfLightList = CursorUtil.getColumnIndexOrThrow(_cursor, "lightList");
      final int _cursorIndexOfUpdateTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTimeMillis");
      // Sized from the row count up front: three matching rows give a list of capacity 3; no match
      // gives an empty list, never null.
      final List<ModelConf> _result = new ArrayList<ModelConf>(_cursor.getCount());
      // The cursor starts before the first row, so `moveToNext` visits every row, including the
      // first.
      while(_cursor.moveToNext()) {
        final ModelConf _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpModelId;
        _tmpModelId = _cursor.getString(_cursorIndexOfModelId);
        final int _tmpCode;
        _tmpCode = _cursor.getInt(_cursorIndexOfCode);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfGearList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfGearList);
        }
        final List<GearData> _tmpGearList;
        _tmpGearList = __gearDataConverter.convertToEntityProperty(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLightList)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfLightList);
        }
        final List<GearData> _tmpLightList;
        _tmpLightList = __gearDataConverter.convertToEntityProperty(_tmp_1);
        final long _tmpUpdateTimeMillis;
        _tmpUpdateTimeMillis = _cursor.getLong(_cursorIndexOfUpdateTimeMillis);
        _item = new ModelConf(_tmpId,_tmpModelId,_tmpCode,_tmpName,_tmpGearList,_tmpLightList,_tmpUpdateTimeMillis);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Closing the cursor before releasing the statement returns the pooled query only after its
      // results are no longer read.
      _statement.release();
    }
  }

  // Empty because the gear converter is created directly in this class rather than supplied from
  // outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
