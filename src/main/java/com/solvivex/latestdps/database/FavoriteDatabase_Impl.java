/*
 * Room's concrete favorites database, which creates, checks and empties the single favoritelist
 * table and hands out one shared DAO. createOpenHelper wraps a RoomOpenHelper delegate at schema
 * version 1 into the configured SQLite helper. The delegate creates the table and records the
 * identity hash, and validateMigration compares the live table with the expected columns. onOpen
 * stores the database and starts the invalidation tracker that watches favoritelist.
 */
package com.solvivex.latestdps.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.room.RoomDatabase;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import app.favorites.FavoriteDao;
import app.favorites.FavoriteDaoImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class FavoriteDatabase_Impl extends FavoriteDatabase {
  public volatile FavoriteDao _favoriteDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration _roomConf) {
    // The first hash is the value createAllTables writes to room_master_table, so a schema edit
    // needs both updated together.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(_roomConf, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Columns and nullability here must match the map in validateMigration, or validation
        // after a migration throws.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `favoritelist` (`id` INTEGER NOT NULL, `image` TEXT, `prname` TEXT, `category` TEXT, `colors` TEXT, `views` INTEGER NOT NULL, `download` INTEGER NOT NULL, `sets` INTEGER NOT NULL, `keyname` TEXT, PRIMARY KEY(`id`))");
        SupportSQLiteDatabase _frameworkDb = _db;
        _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity hash that RoomOpenHelper reads back on later opens to detect a
        // schema mismatch.
        _frameworkDb.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"1f78001972ff671bd711c03ab06952f9\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `favoritelist`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        List<RoomDatabase.Callback> _callbacks = FavoriteDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(FavoriteDatabase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stored first so the invalidation tracker and the registered callbacks see the opened
        // database.
        FavoriteDatabase_Impl.this.mDatabase = _db;
        FavoriteDatabase_Impl.this.internalInitInvalidationTracker(_db);
        List<RoomDatabase.Callback> _callbacks = FavoriteDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            FavoriteDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsFavoritelist = new HashMap<String, TableInfo.Column>(9);
        // Arguments are name, SQL type, NOT NULL flag and primary key position; only id has
        // position 1.
        _columnsFavoritelist.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsFavoritelist.put("image", new TableInfo.Column("image", "TEXT", false, 0));
        _columnsFavoritelist.put("prname", new TableInfo.Column("prname", "TEXT", false, 0));
        _columnsFavoritelist.put("category", new TableInfo.Column("category", "TEXT", false, 0));
        _columnsFavoritelist.put("colors", new TableInfo.Column("colors", "TEXT", false, 0));
        _columnsFavoritelist.put("views", new TableInfo.Column("views", "INTEGER", true, 0));
        _columnsFavoritelist.put("download", new TableInfo.Column("download", "INTEGER", true, 0));
        _columnsFavoritelist.put("sets", new TableInfo.Column("sets", "INTEGER", true, 0));
        _columnsFavoritelist.put("keyname", new TableInfo.Column("keyname", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavoritelist = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavoritelist = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavoritelist = new TableInfo("favoritelist", _columnsFavoritelist, _foreignKeysFavoritelist, _indicesFavoritelist);
        final TableInfo _existingFavoritelist = TableInfo.read(_db, "favoritelist");
        // Any difference in columns, foreign keys or indices between expected and on-disk tables
        // aborts, with both descriptions in the message.
        if (! _infoFavoritelist.equals(_existingFavoritelist)) {
          throw new IllegalStateException("Migration didn't properly handle favoritelist(com.solvivex.latestdps.Models.Wallpaper).\n"
                  + " Expected:\n" + _infoFavoritelist + "\n"
                  + " Found:\n" + _existingFavoritelist);
        }
      }
    }, "1f78001972ff671bd711c03ab06952f9", "5ae15c787f3023d590681e56754ede5f");
    final Context _context = _roomConf.context;
    final String _name = _roomConf.name;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // Throws if the factory is null or not the framework helper factory, before create is reached.
    Objects.requireNonNull((FrameworkSQLiteOpenHelperFactory) _roomConf.sqliteOpenHelperFactory);
    return _roomConf.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build());
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Reading the static field makes sure the tracker class is initialised
    Object trackerField = InvalidationTracker.class;
    // Only favoritelist is observed; there are no shadow tables or views to map.
    final String[] _tableNames = {"favoritelist"};
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>();
    Map<String, Set<String>> _viewTables = Collections.emptyMap();
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, _tableNames);
  }

  @Override
  public void clearAllTables() {
    // Deletion runs synchronously, so a call from the main thread is rejected.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete commits only if setTransactionSuccessful is reached; otherwise endTransaction
      // in finally rolls it back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `favoritelist`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM reclaim file space; VACUUM is skipped while an outer transaction
      // is open, since SQLite cannot vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public FavoriteDao getFavoriteDao() {
    // Double-checked locking on the volatile field: once set, the lock is skipped, and the check
    // under the lock ensures at most one FavoriteDaoImpl is created.
    if (_favoriteDao != null) {
      return _favoriteDao;
    } else {
      synchronized(this) {
        if(_favoriteDao == null) {
          _favoriteDao = new FavoriteDaoImpl(this);
        }
        return _favoriteDao;
      }
    }
  }
}
