package app.favorites;

import app.model.WallpaperItem;

/**
 * Access to the "favoritelist" table.
 */
public interface FavoriteDao {
    /** 1 when a row with this id is stored, else 0. */
    int isFavorite(int id);

    void insertFavorite(WallpaperItem wallpaper);

    void deleteFavorite(WallpaperItem wallpaper);
}
