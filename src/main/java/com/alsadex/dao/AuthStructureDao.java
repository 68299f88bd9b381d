/*
 * Maps AUTH_STRUCTURE rows, each a Long key and a name, to AuthStructure objects, with static
 * helpers that create or drop the table.
 */
package com.alsadex.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.alsadex.models.AuthStructure;

public class AuthStructureDao extends GEAbstractDao<AuthStructure, Long> {

    public static final String TABLENAME = "AUTH_STRUCTURE";

    public interface Properties {
        Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * NAME is the only data column; index 1 is its position in every row that is read or
         * bound.
         */
        Property Name = new Property(1, String.class, "name", false, "NAME");
    }

    public AuthStructureDao(DaoConfig config) {
        super(config);
    }

    public AuthStructureDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        createTable(db, ifNotExists, AuthStructureDao.class, true);
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
