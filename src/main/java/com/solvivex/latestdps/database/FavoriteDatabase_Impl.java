package com.solvivex.latestdps.database;

import android.content.Context;

import c.v.f_2;
import c.v.g;
import c.v.h;

import app.data.favorite.dao.FavoriteDao;
import app.data.favorite.dao.FavoriteDaoImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Concrete database for the single favoritelist table at schema version 1.
 */
public final class FavoriteDatabase_Impl extends FavoriteDatabase {
  /**
   * Volatile so the unsynchronized first read in getFavoriteDao sees a fully built instance.
   */
  public volatile FavoriteDao _favoriteDao;

  @Override
  public c.x.a.c_2 f(c.v.a _roomConf) {
    // The version passed here, 1, must match the columns checked in g; a column change without a
    // new version fails that check.
    final h _openCallback = new h(_roomConf, new h.a(1) {
      @Override
      public void a(c.x.a.b_2 _db) {
        ((c.x.a.f.a) _db).m.execSQL("CREATE TABLE IF NOT EXISTS `favoritelist` (`id` INTEGER NOT NULL, `image` TEXT, `prname` TEXT, `category` TEXT, `colors` TEXT, `views` INTEGER NOT NULL, `download` INTEGER NOT NULL, `sets` INTEGER NOT NULL, `keyname` TEXT, PRIMARY KEY(`id`))");
        // The master table row with id 42 records the identity hash, which is compared with the
        // hash passed to h on later opens.
        c.x.a.f.a _frameworkDb = (c.x.a.f.a) _db;
        _frameworkDb.m.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _frameworkDb.m.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"1f78001972ff671bd711c03ab06952f9\")");
      }

      @Override
      public void b(c.x.a.b_2 _db) {
        ((c.x.a.f.a) _db).m.execSQL("DROP TABLE IF EXISTS `favoritelist`");
      }

      @Override
      public void c(c.x.a.b_2 _db) {
        // Each registered callback is only null-checked here; none is invoked.
        List<g.b_2> _callbacks = FavoriteDatabase_Impl.this.g_3;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(FavoriteDatabase_Impl.this.g_3.get(_i));
          }
        }
      }

      @Override
      public void d(c.x.a.b_2 _db) {
        // The database handle is set before i and before any callback runs, so they can already
        // use it.
        FavoriteDatabase_Impl.this.a_4 = _db;
        FavoriteDatabase_Impl.this.i(_db);
        List<g.b_2> _callbacks = FavoriteDatabase_Impl.this.g_3;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            FavoriteDatabase_Impl.this.g_3.get(_i).a(_db);
          }
        }
      }

      @Override
      public void g(c.x.a.b_2 _db) {
        // Expected schema: id is the only primary key column (position 1); views, download and
        // sets are non-null integers.
        final HashMap<String, c.v.l.b_2.a> _columnsFavoritelist = new HashMap<String, c.v.l.b_2.a>(9);
        _columnsFavoritelist.put("id", new c.v.l.b_2.a("id", "INTEGER", true, 1));
        _columnsFavoritelist.put("image", new c.v.l.b_2.a("image", "TEXT", false, 0));
        _columnsFavoritelist.put("prname", new c.v.l.b_2.a("prname", "TEXT", false, 0));
        _columnsFavoritelist.put("category", new c.v.l.b_2.a("category", "TEXT", false, 0));
        _columnsFavoritelist.put("colors", new c.v.l.b_2.a("colors", "TEXT", false, 0));
        _columnsFavoritelist.put("views", new c.v.l.b_2.a("views", "INTEGER", true, 0));
        _columnsFavoritelist.put("download", new c.v.l.b_2.a("download", "INTEGER", true, 0));
        _columnsFavoritelist.put("sets", new c.v.l.b_2.a("sets", "INTEGER", true, 0));
        _columnsFavoritelist.put("keyname", new c.v.l.b_2.a("keyname", "TEXT", false, 0));
        final HashSet<c.v.l.b_2.b_3> _foreignKeysFavoritelist = new HashSet<c.v.l.b_2.b_3>(0);
        final HashSet<c.v.l.b_2.d_2> _indicesFavoritelist = new HashSet<c.v.l.b_2.d_2>(0);
        final c.v.l.b_2 _infoFavoritelist = new c.v.l.b_2("favoritelist", _columnsFavoritelist, _foreignKeysFavoritelist, _indicesFavoritelist);
        final c.v.l.b_2 _existingFavoritelist = c.v.l.b_2.a(_db, "favoritelist");
        // Any difference from the table found on disk, including column types or nullability,
        // aborts opening with both schemas in the message.
        if (! _infoFavoritelist.equals(_existingFavoritelist)) {
          throw new IllegalStateException("Migration didn't properly handle favoritelist(com.solvivex.latestdps.Models.Wallpaper).\n"
                  + " Expected:\n" + _infoFavoritelist + "\n"
                  + " Found:\n" + _existingFavoritelist);
        }
      }
    }, "1f78001972ff671bd711c03ab06952f9", "5ae15c787f3023d590681e56754ede5f");
    final Context _context = _roomConf.b;
    final String _name = _roomConf.c;
    // Context is required; the name may be null.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    Objects.requireNonNull((c.x.a.f.c_2) _roomConf.a);
    return new c.x.a.f.b_2(_context, _name, _openCallback);
  }

  @Override
  public f_2 e() {
    // Reading the static field makes sure the tracker class is initialised
    Object trackerField = f_2.k;
    // Only favoritelist is tracked for change notifications; there are no shadow tables or views.
    final String[] _tableNames = {"favoritelist"};
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>();
    Map<String, Set<String>> _viewTables = Collections.emptyMap();
    return new f_2(this, _shadowTablesMap, _viewTables, _tableNames);
  }

  @Override
  public FavoriteDao getFavoriteDao() {
    // Double-checked locking: the fast path skips the lock once set, and the second check inside
    // keeps two threads from each building a DAO.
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
