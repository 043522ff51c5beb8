/*
 * Declares the Room favorites database; FavoriteDatabase_Impl builds its table and supplies the
 * DAO.
 */
package com.solvivex.latestdps.database;

import androidx.room.RoomDatabase;

import app.favorites.FavoriteDao;

/**
 * Abstraction of favorite database
 */
public abstract class FavoriteDatabase extends RoomDatabase {

    public abstract FavoriteDao getFavoriteDao();

}
