/*
 * Maps AUTH_NOT_LOGGED rows, each a text and a button label under a Long key, to AuthNotLogged
 * objects. These columns match the AUTH_MY_VISIT table but are stored in a table of their own.
 */
package com.alsadex.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.alsadex.models.AuthNotLogged;

public class AuthNotLoggedDao extends GEAbstractDao<AuthNotLogged, Long> {

    public static final String TABLENAME = "AUTH_NOT_LOGGED";

    public interface Properties {
        /**
         * Property positions 0 to 2 are the column indices greenDAO reads and binds, so their
         * order must not change.
         */
        Property Id = new Property(0, Long.class, "id", true, "_id");
        Property Text = new Property(1, String.class, "text", false, "TEXT");
        Property Button = new Property(2, String.class, "button", false, "BUTTON");
    }

    public AuthNotLoggedDao(DaoConfig config) {
        super(config);
    }

    public AuthNotLoggedDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        createTable(db, ifNotExists, AuthNotLoggedDao.class, true);
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
