/*
 * Maps AUTH_LOGIN_CONNECTORS rows, each a connector type with its label, to AuthLoginConnectors
 * objects. Rows are keyed by a Long in the _id column, and static helpers create or drop the
 * table.
 */
package com.alsadex.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.alsadex.models.AuthLoginConnectors;

public class AuthLoginConnectorsDao extends GEAbstractDao<AuthLoginConnectors, Long> {

    public static final String TABLENAME = "AUTH_LOGIN_CONNECTORS";

    public interface Properties {
        Property Id = new Property(0, Long.class, "id", true, "_id");
        Property Type = new Property(1, String.class, "type", false, "TYPE");
        Property Label = new Property(2, String.class, "label", false, "LABEL");
    }

    public AuthLoginConnectorsDao(DaoConfig config) {
        super(config);
    }

    public AuthLoginConnectorsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // ifNotExists is passed through unchanged; the final true is a fixed argument to the
        // inherited helper.
        createTable(db, ifNotExists, AuthLoginConnectorsDao.class, true);
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
