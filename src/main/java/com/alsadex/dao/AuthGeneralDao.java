/*
 * Maps AUTH_GENERAL rows, each a Long key and one activated flag, to AuthGeneral objects, with
 * static helpers that create or drop the table.
 */
package com.alsadex.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.alsadex.models.AuthGeneral;

public class AuthGeneralDao extends GEAbstractDao<AuthGeneral, Long> {

    public static final String TABLENAME = "AUTH_GENERAL";

    public interface Properties {
        Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The flag is declared as Boolean rather than boolean, so a row can hold no value, and
         * code that reads it must allow for null.
         */
        Property Activated = new Property(1, Boolean.class, "activated", false, "ACTIVATED");
    }

    public AuthGeneralDao(DaoConfig config) {
        super(config);
    }

    public AuthGeneralDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        createTable(db, ifNotExists, AuthGeneralDao.class, true);
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
