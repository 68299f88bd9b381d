/*
 * Maps AUTH_FIELD rows to AuthField objects through greenDAO under a Long key. Each row is a named
 * field with a type and a display label, and static helpers create or drop the table.
 */
package com.alsadex.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.alsadex.models.AuthField;

public class AuthFieldDao extends GEAbstractDao<AuthField, Long> {

    public static final String TABLENAME = "AUTH_FIELD";

    public interface Properties {
        /**
         * Position 0 is the key, marked by the fourth argument true; the other properties are
         * plain columns.
         */
        Property Id = new Property(0, Long.class, "id", true, "_id");
        Property Name = new Property(1, String.class, "name", false, "NAME");
        Property Type = new Property(2, String.class, "type", false, "TYPE");
        Property Label = new Property(3, String.class, "label", false, "LABEL");
    }

    public AuthFieldDao(DaoConfig config) {
        super(config);
    }

    public AuthFieldDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        createTable(db, ifNotExists, AuthFieldDao.class, true);
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
