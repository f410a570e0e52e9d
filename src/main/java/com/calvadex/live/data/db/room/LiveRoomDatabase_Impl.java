/*
 * Opens the app's Room database at version 1 through the configured SQLite helper factory, with
 * RoomOpenHelper driving table creation, schema checks and open callbacks through the delegate
 * built here. The single table, room_subscriptions, is keyed by room_id and watched by the
 * invalidation tracker, so queries observing it are told of writes. The DAO is created lazily and
 * shared by every caller of this database instance.
 */
package com.calvadex.live.data.db.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.calvadex.live.data.db.room.dao.RoomSubscriptionsDao;
import com.calvadex.live.data.db.room.dao.RoomSubscriptionsDao_Impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of LiveRoomDatabase: creates and checks the room_subscriptions table of
 * the RoomSubscription entity, and hands out the DAO.
 */
public final class LiveRoomDatabase_Impl extends LiveRoomDatabase {
  /**
   * Volatile so the unlocked first read in roomSubscriptionsDao sees a DAO fully built by another
   * thread.
   */
  private volatile RoomSubscriptionsDao _roomSubscriptionsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's argument is the schema version, 1; the two strings after it are the identity
    // hash and the legacy hash that RoomOpenHelper compares with the one stored in
    // room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `room_subscriptions` (`room_id` TEXT NOT NULL, `start_time` INTEGER NOT NULL, PRIMARY KEY(`room_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records this schema's identity hash, the same first string passed to RoomOpenHelper
        // below, so later opens can tell whether the file matches.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5b2a6c0d6e0e4b7fa3d1c9e8f7a6b5c4')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops the table and then tells each registered callback, which is how a destructive
        // migration is reported.
        _db.execSQL("DROP TABLE IF EXISTS `room_subscriptions`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and the invalidation tracker set up before any user callback
        // runs, so callbacks that query see a ready database.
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
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected shape: room_id is a non-null TEXT primary key (key position 1) and start_time
        // is a non-null INTEGER outside the key (position 0), with no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsRoomSubscriptions = new HashMap<String, TableInfo.Column>(2);
        _columnsRoomSubscriptions.put("room_id", new TableInfo.Column("room_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomSubscriptions.put("start_time", new TableInfo.Column("start_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoomSubscriptions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoomSubscriptions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoomSubscriptions = new TableInfo("room_subscriptions", _columnsRoomSubscriptions, _foreignKeysRoomSubscriptions, _indicesRoomSubscriptions);
        final TableInfo _existingRoomSubscriptions = TableInfo.read(_db, "room_subscriptions");
        // Any difference from the table read from disk, in columns, types, nullability or keys,
        // makes validation fail with a message showing both shapes.
        if (! _infoRoomSubscriptions.equals(_existingRoomSubscriptions)) {
          return new RoomOpenHelper.ValidationResult(false, "room_subscriptions(com.calvadex.live.data.models.RoomSubscription).\n"
                  + " Expected:\n" + _infoRoomSubscriptions + "\n"
                  + " Found:\n" + _existingRoomSubscriptions);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5b2a6c0d6e0e4b7fa3d1c9e8f7a6b5c4", "0d1e2f3a4b5c6d7e8f9a0b1c2d3e4f5a");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views; room_subscriptions is the only table observed.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "room_subscriptions");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // The delete runs in a transaction; if it throws, endTransaction in finally rolls it back
      // because setTransactionSuccessful was never reached.
      _db.execSQL("DELETE FROM `room_subscriptions`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint followed by VACUUM shrinks the file; VACUUM is skipped while an
      // outer transaction is still open, because SQLite refuses it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO needs no type converters.
    _typeConvertersMap.put(RoomSubscriptionsDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public RoomSubscriptionsDao roomSubscriptionsDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // check inside the lock stops two threads from each building one.
    if (_roomSubscriptionsDao != null) {
      return _roomSubscriptionsDao;
    } else {
      synchronized(this) {
        if(_roomSubscriptionsDao == null) {
          _roomSubscriptionsDao = new RoomSubscriptionsDao_Impl(this);
        }
        return _roomSubscriptionsDao;
      }
    }
  }
}
