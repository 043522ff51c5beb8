/*
 * Keeps favorite wallpapers in the favoritelist table through Room. An insertion adapter binds all
 * nine WallpaperItem columns, a deletion adapter binds only the id, and isFavorite runs an EXISTS
 * query on the id. Each write runs in its own transaction. That transaction is committed only if
 * setTransactionSuccessful was reached, so an exception from an adapter makes endTransaction roll
 * the write back.
 */
package app.favorites;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.WallpaperItem;

public final class FavoriteDaoImpl implements FavoriteDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<WallpaperItem> __insertionAdapterOfWallpaperItem;

  public final EntityDeletionOrUpdateAdapter<WallpaperItem> __deletionAdapterOfWallpaperItem;

  public FavoriteDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWallpaperItem = new EntityInsertionAdapter<WallpaperItem>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, WallpaperItem value) {
        // Placeholder positions follow the column order in createQuery: 1 id, 2 image, 3 prname, 4
        // category, 5 colors, 6 views, 7 download, 8 sets, 9 keyname; null strings are bound as
        // SQL NULL.
        statement.bindLong(1, value.id);
        if (value.image == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.image);
        }
        if (value.prname == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.prname);
        }
        if (value.category == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.category);
        }
        if (value.colors == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.colors);
        }
        statement.bindLong(6, value.views);
        statement.bindLong(7, value.download);
        statement.bindLong(8, value.sets);
        if (value.keyname == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.keyname);
        }
      }

      @Override
      public String createQuery() {
        // With OR ABORT, an insert that breaks a table constraint throws, and the enclosing
        // transaction in insertFavorite is then rolled back.
        return "INSERT OR ABORT INTO `favoritelist`(`id`,`image`,`prname`,`category`,`colors`,`views`,`download`,`sets`,`keyname`) VALUES (?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__deletionAdapterOfWallpaperItem = new EntityDeletionOrUpdateAdapter<WallpaperItem>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `favoritelist` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, WallpaperItem value) {
        // Only the id is matched, so the other fields of the passed item have no effect; an id not
        // in the table deletes nothing.
        statement.bindLong(1, value.id);
      }
    };
  }

  @Override
  public void insertFavorite(WallpaperItem wallpaper) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfWallpaperItem.insert(wallpaper);
      // Without this mark, endTransaction in the finally block would roll the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFavorite(WallpaperItem wallpaper) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfWallpaperItem.handle(wallpaper);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int isFavorite(int id) {
    // EXISTS yields 1 when a row with this id is present and 0 otherwise, so the returned int
    // works as a yes/no flag; acquire reserves one argument slot for the id.
    final String _sql = "SELECT EXISTS (SELECT 1 FROM favoritelist WHERE id=?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // Fallback if the cursor has no row, read the same as not favorite.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled query is released only after the cursor is closed, and in every case.
      _statement.release();
    }
  }
}
