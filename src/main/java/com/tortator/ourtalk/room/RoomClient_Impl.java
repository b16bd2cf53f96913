/*
 * Concrete Room database for version 2 of a schema with two tables, UserInfo and Fellow.
 * createOpenHelper builds a RoomOpenHelper delegate that creates, drops, validates and opens those
 * tables, and passes it as the callback to the SQLite helper factory from the configuration. On
 * open, the delegate stores the database and starts the invalidation tracker, which
 * createInvalidationTracker sets up to watch both tables. clearAllTables empties both tables in
 * one transaction. Each DAO getter lazily builds one shared instance, guarded by double-checked
 * locking on this object.
 */
package com.tortator.ourtalk.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.dao.FellowDao;
import app.data.dao.FellowDao_Impl;
import app.data.dao.UserInfoDao;
import app.data.dao.UserInfoDao_Impl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RoomClient_Impl extends RoomClient {
  /**
   * Cached DAO. It is volatile so that the unlocked null check in userInfoDao sees a fully built
   * instance published by another thread.
   */
  public volatile UserInfoDao _userInfoDao;

  /**
   * Lazy, volatile cache like _userInfoDao, filled by fellowDao.
   */
  public volatile FellowDao _fellowDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(2) declares schema version 2. The two hash strings passed after the delegate let
    // RoomOpenHelper check whether an existing database file matches this schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column is NOT NULL and id is the primary key. These definitions must stay in step
        // with the column maps in onValidateSchema, or schema validation fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserInfo` (`id` INTEGER NOT NULL, `uid` TEXT NOT NULL, `name` TEXT NOT NULL, `email` TEXT NOT NULL, `avatar` TEXT NOT NULL, `provider` TEXT NOT NULL, `phoneNumber` TEXT NOT NULL, `timeCreated` TEXT NOT NULL, `lastTimeOnline` TEXT NOT NULL, `type` INTEGER NOT NULL, `level` INTEGER NOT NULL, `timeLearned` TEXT NOT NULL, `fellowSub` TEXT NOT NULL, `friends` TEXT NOT NULL, `fellowId` INTEGER NOT NULL, `userIsBlocked` INTEGER NOT NULL, `userIsOnline` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Fellow` (`id` INTEGER NOT NULL, `uid` TEXT NOT NULL, `introduce` TEXT NOT NULL, `country` TEXT NOT NULL, `timeTaught` INTEGER NOT NULL, `star` INTEGER NOT NULL, `voteCount` INTEGER NOT NULL, `level` INTEGER NOT NULL, `certificates` TEXT NOT NULL, `followers` TEXT NOT NULL, `fellowVerified` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Room's bookkeeping table. The row written next stores the identity hash, which later
        // opens compare against the first hash passed to RoomOpenHelper.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '98ed244032aed5f8a7ec28fa1250236c')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the two entity tables, then tells each registered callback that a destructive
        // migration happened.
        _db.execSQL("DROP TABLE IF EXISTS `UserInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `Fellow`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callbacks were registered, so each callback loop in this
        // delegate is guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open database and starts invalidation tracking on it before any user onOpen
        // callback runs, so the callbacks see a ready database.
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
        // Drops any full-text-search sync triggers before migrations run.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected UserInfo layout: 17 columns, all NOT NULL, with id at primary-key
        // position 1 and 0 for every other column, and no foreign keys or indices. It is then
        // compared with what TableInfo.read finds on disk.
        final HashMap<String, TableInfo.Column> _columnsUserInfo = new HashMap<String, TableInfo.Column>(17);
        _columnsUserInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("avatar", new TableInfo.Column("avatar", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("provider", new TableInfo.Column("provider", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("timeCreated", new TableInfo.Column("timeCreated", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("lastTimeOnline", new TableInfo.Column("lastTimeOnline", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("timeLearned", new TableInfo.Column("timeLearned", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("fellowSub", new TableInfo.Column("fellowSub", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("friends", new TableInfo.Column("friends", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("fellowId", new TableInfo.Column("fellowId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("userIsBlocked", new TableInfo.Column("userIsBlocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("userIsOnline", new TableInfo.Column("userIsOnline", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserInfo = new TableInfo("UserInfo", _columnsUserInfo, _foreignKeysUserInfo, _indicesUserInfo);
        final TableInfo _existingUserInfo = TableInfo.read(_db, "UserInfo");
        // Any difference, such as a missing column or a changed type, stops validation at the
        // first failing table. The message holds both the expected and the found layout.
        if (! _infoUserInfo.equals(_existingUserInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "UserInfo(com.tortator.ourtalk.model.UserInfo).\n"
                  + " Expected:\n" + _infoUserInfo + "\n"
                  + " Found:\n" + _existingUserInfo);
        }
        // Same check for Fellow with its 11 columns. It runs only after UserInfo has matched.
        final HashMap<String, TableInfo.Column> _columnsFellow = new HashMap<String, TableInfo.Column>(11);
        _columnsFellow.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFellow.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFellow.put("introduce", new TableInfo.Column("introduce", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFellow.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFellow.put("timeTaught", new TableInfo.Column("timeTaught", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFellow.put("star", new TableInfo.Column("star", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFellow.put("voteCount", new TableInfo.Column("voteCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFellow.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFellow.put("certificates", new TableInfo.Column("certificates", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFellow.put("followers", new TableInfo.Column("followers", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFellow.put("fellowVerified", new TableInfo.Column("fellowVerified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFellow = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFellow = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFellow = new TableInfo("Fellow", _columnsFellow, _foreignKeysFellow, _indicesFellow);
        final TableInfo _existingFellow = TableInfo.read(_db, "Fellow");
        if (! _infoFellow.equals(_existingFellow)) {
          return new RoomOpenHelper.ValidationResult(false, "Fellow(com.tortator.ourtalk.model.Fellow).\n"
                  + " Expected:\n" + _infoFellow + "\n"
                  + " Found:\n" + _existingFellow);
        }
        // Both tables match, so opening continues.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "98ed244032aed5f8a7ec28fa1250236c", "72eab768fd94d1ccfc5c582bec84ec47");
    // The helper uses the database name from the Room configuration and the callback built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so only the two named tables are tracked for
    // change notifications.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "UserInfo","Fellow");
  }

  @Override
  public void clearAllTables() {
    // Keeps the blocking deletes and VACUUM below off the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so if either statement throws, neither table is left
      // partly cleared.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `UserInfo`");
      _db.execSQL("DELETE FROM `Fellow`");
      super.setTransactionSuccessful();
    } finally {
      // Cleanup runs even when a delete fails. The checkpoint flushes the write-ahead log, and
      // VACUUM runs only when no transaction is open, because SQLite rejects VACUUM inside one.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // A transaction opened by the caller may still be active here; in that case VACUUM is
      // skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Neither DAO needs type converters, so each maps to an empty list.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserInfoDao.class, Collections.emptyList());
    _typeConvertersMap.put(FellowDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public UserInfoDao userInfoDao() {
    // Fast path without locking: the volatile read returns a DAO that has already been built.
    if (_userInfoDao != null) {
      return _userInfoDao;
    } else {
      // The second null check under the lock stops two threads from each creating a
      // UserInfoDao_Impl, so every caller gets the same instance.
      synchronized(this) {
        if(_userInfoDao == null) {
          _userInfoDao = new UserInfoDao_Impl(this);
        }
        return _userInfoDao;
      }
    }
  }

  @Override
  public FellowDao fellowDao() {
    // Same double-checked locking as userInfoDao, locking on the database object.
    if (_fellowDao != null) {
      return _fellowDao;
    } else {
      synchronized(this) {
        if(_fellowDao == null) {
          _fellowDao = new FellowDao_Impl(this);
        }
        return _fellowDao;
      }
    }
  }
}
