/*
 * Maps ListItem entities onto LIST_ITEM, a table whose only column is its String key ID. Table
 * creation and removal are forwarded to the GEAbstractDao helpers.
 */
package com.alsadex.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.alsadex.models.ListItem;

public class ListItemDao extends GEAbstractDao<ListItem, String> {

    public static final String TABLENAME = "LIST_ITEM";

    public interface Properties {
        /**
         * The sole property is also the primary key, so a row holds nothing besides its id.
         */
        Property Id = new Property(0, String.class, "id", true, "ID");
    }

    public ListItemDao(DaoConfig config) {
        super(config);
    }

    public ListItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        createTable(db, ifNotExists, ListItemDao.class, false);
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
