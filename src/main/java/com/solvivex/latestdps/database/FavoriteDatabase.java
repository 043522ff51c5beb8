package com.solvivex.latestdps.database;

import c.v.g;

import app.data.favorite.dao.FavoriteDao;

/**
 * Abstraction of favorite database
 */
public abstract class FavoriteDatabase extends g {

    /**
     * Only data access entry point for the favorites table.
     */
    public abstract FavoriteDao getFavoriteDao();

}
