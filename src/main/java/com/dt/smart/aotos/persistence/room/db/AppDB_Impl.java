/*
 * Opens the app's SQLite database through Room with three tables (car_device, model_conf,
 * history_trip) and hands out one lazily created DAO per table. createOpenHelper builds a
 * RoomOpenHelper delegate that creates, drops, checks and opens the schema. On open, the delegate
 * stores the database handle and starts the invalidation tracker from createInvalidationTracker,
 * which watches the same three tables. The DAO accessors use this instance both as their lock and
 * as the argument to each DAO constructor, while clearAllTables empties all three tables in one
 * transaction and then compacts the file.
 */
package com.dt.smart.aotos.persistence.room.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dt.smart.aotos.persistence.room.dao.CarDeviceDao;
import com.dt.smart.aotos.persistence.room.dao.CarDeviceDao_Impl;
import com.dt.smart.aotos.persistence.room.dao.HistoryTripDao;
import com.dt.smart.aotos.persistence.room.dao.HistoryTripDao_Impl;
import com.dt.smart.aotos.persistence.room.dao.ModelConfDao;
import com.dt.smart.aotos.persistence.room.dao.ModelConfDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDB_Impl extends AppDB {
  // Cached DAO instances, one per table and each built at most once by its accessor; volatile so
  // the unlocked null check in the accessors sees a fully constructed object written by another
  // thread under the lock.
  private volatile CarDeviceDao _carDeviceDao;

  private volatile ModelConfDao _modelConfDao;

  private volatile HistoryTripDao _historyTripDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) declares schema version 1. The two strings after the delegate are the identity
    // hash and the legacy hash that RoomOpenHelper compares with the hash stored in
    // room_master_table, so the identity hash here must equal the one written in createAllTables
    // or an existing file fails the integrity check on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The text column id is the only primary key, so two devices can never share an id; every
        // column name, type and NOT NULL flag here must match the car_device map in
        // onValidateSchema, or the next open fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `car_device` (`userId` TEXT NOT NULL, `battery` TEXT, `bindTime` TEXT, `bleUUID` TEXT, `bluetooth` TEXT, `brandId` TEXT, `brandName` TEXT, `carName` TEXT NOT NULL, `customerId` TEXT, `hardSn` TEXT, `hardVersion` TEXT, `id` TEXT NOT NULL, `img` TEXT, `imgs` TEXT, `iosUuid` TEXT, `isIot` TEXT, `isNavi` INTEGER NOT NULL, `level` TEXT, `lock` INTEGER NOT NULL, `maxSpeed` INTEGER, `minSpeed` INTEGER, `modelCode` TEXT, `modelId` TEXT, `modelInfoList` TEXT, `modelName` TEXT, `modelType` TEXT, `motor` TEXT, `ownership` INTEGER NOT NULL, `qrcode` TEXT, `rateLimit` TEXT, `softVersion` TEXT, `status` INTEGER NOT NULL, `topImg` TEXT, `unitType` INTEGER NOT NULL, `uuidJson` TEXT, `uuidType` TEXT, `voltage` TEXT, `wheelSize` TEXT, `width` TEXT, `registerTime` INTEGER, `selectTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `model_conf` (`id` TEXT NOT NULL, `modelId` TEXT NOT NULL, `code` INTEGER NOT NULL, `name` TEXT NOT NULL, `gearList` TEXT, `lightList` TEXT, `updateTimeMillis` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Unlike the text keys of the other two tables, _id is an AUTOINCREMENT integer, so SQLite
        // assigns rising ids and does not reuse ids of deleted rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `history_trip` (`bikeId` TEXT NOT NULL, `userId` TEXT NOT NULL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `modelCode` TEXT NOT NULL, `ridingTime` INTEGER NOT NULL, `maxSpeed` INTEGER NOT NULL, `timePeriod` INTEGER NOT NULL, `mileage` INTEGER NOT NULL, `ridingDate` INTEGER NOT NULL, `upload` INTEGER NOT NULL)");
        // room_master_table keeps a single row under the fixed key 42; INSERT OR REPLACE
        // overwrites that row instead of failing when it already exists, so the stored identity
        // hash always matches this schema after creation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c2529d1554bb00fdaf4742c7ea335dfd')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `car_device`");
        _db.execSQL("DROP TABLE IF EXISTS `model_conf`");
        _db.execSQL("DROP TABLE IF EXISTS `history_trip`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Order matters: the handle is stored first, then the invalidation tracker is set up on
        // this same connection, and only then are callbacks told the database is open.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // RoomOpenHelper calls this before running migrations, and it clears any full-text-search
        // sync triggers so that migrations do not run with them still in place.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 41 equals the number of car_device columns put below. In each Column the
        // boolean means NOT NULL and the integer is the column's position in the primary key, with
        // 0 meaning not part of it; for example, id is true and 1, matching `id` TEXT NOT NULL
        // with PRIMARY KEY(`id`). The null argument means no default value.
        final HashMap<String, TableInfo.Column> _columnsCarDevice = new HashMap<String, TableInfo.Column>(41);
        _columnsCarDevice.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarDevice.put("battery", new TableInfo.Column("battery", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarDevice.put("bindTime", new TableInfo.Column("bindTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarDevice.put("bleUUID", new TableInfo.Column("bleUUID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarDevice.put("bluetooth", new TableInfo.Column("bluetooth", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarDevice.put("brandId", new TableInfo.Column("brandId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarDevice.put("brandName", new TableInfo.Column("brandName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarDevice.put("carName", new TableInfo.Column("carName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarDevice.put("customerId", new TableInfo.Column("customerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarDevice.put("hardSn", new TableInfo.Column("hardSn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarDevice.put("hardVersion", new TableInfo.Column("hardVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarDevice.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarDevice.put("img", new TableInfo.Column("img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarDevice.put("imgs", new TableInfo.Column("imgs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarDevice.put("iosUuid", new TableInfo.Column("iosUuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarDevice.put("isIot", new TableInfo.Column("isIot", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarDevice.put("isNavi", new TableInfo.Column("isNavi", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarDevice.put("level", new TableInfo.Column("level", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarDevice.put("lock", new TableInfo.Column("lock", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // maxSpeed and minSpeed may be null in car_device, while history_trip's maxSpeed is NOT
        // NULL; each table is checked only against its own map.
        _columnsCarDevice.put("maxSpeed", new TableInfo.Column("maxSpeed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarDevice.put("minSpeed", new TableInfo.Column("minSpeed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarDevice.put("modelCode", new TableInfo.Column("modelCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarDevice.put("modelId", new TableInfo.Column("modelId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarDevice.put("modelInfoList", new TableInfo.Column("modelInfoList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarDevice.put("modelName", new TableInfo.Column("modelName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarDevice.put("modelType", new TableInfo.Column("modelType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarDevice.put("motor", new TableInfo.Column("motor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarDevice.put("ownership", new TableInfo.Column("ownership", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarDevice.put("qrcode", new TableInfo.Column("qrcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarDevice.put("rateLimit", new TableInfo.Column("rateLimit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarDevice.put("softVersion", new TableInfo.Column("softVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarDevice.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarDevice.put("topImg", new TableInfo.Column("topImg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarDevice.put("unitType", new TableInfo.Column("unitType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarDevice.put("uuidJson", new TableInfo.Column("uuidJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarDevice.put("uuidType", new TableInfo.Column("uuidType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarDevice.put("voltage", new TableInfo.Column("voltage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarDevice.put("wheelSize", new TableInfo.Column("wheelSize", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarDevice.put("width", new TableInfo.Column("width", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarDevice.put("registerTime", new TableInfo.Column("registerTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarDevice.put("selectTime", new TableInfo.Column("selectTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected table has no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCarDevice = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCarDevice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCarDevice = new TableInfo("car_device", _columnsCarDevice, _foreignKeysCarDevice, _indicesCarDevice);
        // Reads the live table from the open file; a missing table or a column with a different
        // type, nullability or key position produces a TableInfo that is not equal to the expected
        // one.
        final TableInfo _existingCarDevice = TableInfo.read(_db, "car_device");
        if (!_infoCarDevice.equals(_existingCarDevice)) {
          // The message names the table and the entity class it maps to, followed by both shapes,
          // so a mismatch can be located column by column.
          return new RoomOpenHelper.ValidationResult(false, "car_device(com.dt.smart.aotos.net.entity.CarDevice).\n"
                  + " Expected:\n" + _infoCarDevice + "\n"
                  + " Found:\n" + _existingCarDevice);
        }
        // Same check for model_conf with its 7 columns: only id is in the primary key (position
        // 1), and gearList and lightList are the only nullable columns.
        final HashMap<String, TableInfo.Column> _columnsModelConf = new HashMap<String, TableInfo.Column>(7);
        _columnsModelConf.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModelConf.put("modelId", new TableInfo.Column("modelId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModelConf.put("code", new TableInfo.Column("code", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModelConf.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModelConf.put("gearList", new TableInfo.Column("gearList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModelConf.put("lightList", new TableInfo.Column("lightList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModelConf.put("updateTimeMillis", new TableInfo.Column("updateTimeMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysModelConf = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesModelConf = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoModelConf = new TableInfo("model_conf", _columnsModelConf, _foreignKeysModelConf, _indicesModelConf);
        final TableInfo _existingModelConf = TableInfo.read(_db, "model_conf");
        if (!_infoModelConf.equals(_existingModelConf)) {
          return new RoomOpenHelper.ValidationResult(false, "model_conf(com.dt.smart.aotos.net.entity.ModelConf).\n"
                  + " Expected:\n" + _infoModelConf + "\n"
                  + " Found:\n" + _existingModelConf);
        }
        // history_trip has 10 columns, all of them NOT NULL; _id is the primary key even though
        // SQLite fills it by AUTOINCREMENT.
        final HashMap<String, TableInfo.Column> _columnsHistoryTrip = new HashMap<String, TableInfo.Column>(10);
        _columnsHistoryTrip.put("bikeId", new TableInfo.Column("bikeId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryTrip.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryTrip.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryTrip.put("modelCode", new TableInfo.Column("modelCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryTrip.put("ridingTime", new TableInfo.Column("ridingTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryTrip.put("maxSpeed", new TableInfo.Column("maxSpeed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryTrip.put("timePeriod", new TableInfo.Column("timePeriod", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryTrip.put("mileage", new TableInfo.Column("mileage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryTrip.put("ridingDate", new TableInfo.Column("ridingDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryTrip.put("upload", new TableInfo.Column("upload", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHistoryTrip = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHistoryTrip = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHistoryTrip = new TableInfo("history_trip", _columnsHistoryTrip, _foreignKeysHistoryTrip, _indicesHistoryTrip);
        final TableInfo _existingHistoryTrip = TableInfo.read(_db, "history_trip");
        if (!_infoHistoryTrip.equals(_existingHistoryTrip)) {
          return new RoomOpenHelper.ValidationResult(false, "history_trip(com.dt.smart.aotos.ble.HistoryTrip).\n"
                  + " Expected:\n" + _infoHistoryTrip + "\n"
                  + " Found:\n" + _existingHistoryTrip);
        }
        // Reached only after all three tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c2529d1554bb00fdaf4742c7ea335dfd", "55457155d39bdfb945e736597b8b947b");
    // The helper opens the file named by configuration.name in configuration.context and sends its
    // create, upgrade and open events to the RoomOpenHelper callback above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory comes from the builder configuration, so the concrete SQLite helper is chosen
    // outside this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The shadow-table and view maps are empty, so observers are tied only to the three base
    // tables listed, and a write to one of them notifies only listeners on that table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "car_device","model_conf","history_trip");
  }

  @Override
  public void clearAllTables() {
    // assertNotMainThread rejects calls from the main thread unless main-thread queries were
    // allowed on the builder.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three DELETEs share one transaction, so either all tables are emptied or none are; if
      // an exception stops the work before setTransactionSuccessful, endTransaction in the finally
      // block rolls the deletes back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `car_device`");
      _db.execSQL("DELETE FROM `model_conf`");
      _db.execSQL("DELETE FROM `history_trip`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // These steps run in finally, after a commit or a rollback. A full WAL checkpoint writes
      // logged pages into the main file, and the cursor is closed at once because only the side
      // effect is needed. VACUUM then rebuilds the file to release freed pages, but only when the
      // connection is not still inside an outer transaction, because SQLite refuses VACUUM within
      // one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CarDeviceDao.class, CarDeviceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ModelConfDao.class, ModelConfDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HistoryTripDao.class, HistoryTripDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return new ArrayList<Migration>();
  }

  @Override
  public CarDeviceDao carDeviceDao() {
    if (_carDeviceDao != null) {
      return _carDeviceDao;
    } else {
      synchronized(this) {
        if(_carDeviceDao == null) {
          _carDeviceDao = new CarDeviceDao_Impl(this);
        }
        return _carDeviceDao;
      }
    }
  }

  @Override
  public ModelConfDao modelConfDao() {
    if (_modelConfDao != null) {
      return _modelConfDao;
    } else {
      synchronized(this) {
        if(_modelConfDao == null) {
          _modelConfDao = new ModelConfDao_Impl(this);
        }
        return _modelConfDao;
      }
    }
  }

  @Override
  public HistoryTripDao historyTripDao() {
    if (_historyTripDao != null) {
      return _historyTripDao;
    } else {
      synchronized(this) {
        if(_historyTripDao == null) {
          _historyTripDao = new HistoryTripDao_Impl(this);
        }
        return _historyTripDao;
      }
    }
  }
}
