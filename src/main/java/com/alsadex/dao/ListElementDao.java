/*
 * Maps ListElement entities onto LIST_ELEMENT, keyed by a Long in _id, with three String columns.
 * Table creation and removal are forwarded to the GEAbstractDao helpers.
 */
package com.alsadex.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.alsadex.models.ListElement;

public class ListElementDao extends GEAbstractDao<ListElement, Long> {

    public static final String TABLENAME = "LIST_ELEMENT";

    public interface Properties {
        Property Id = new Property(0, Long.class, "id", true, "_id");
        Property ElementId = new Property(1, String.class, "elementId", false, "ELEMENT_ID");
        Property Key = new Property(2, String.class, "key", false, "KEY");
        /**
         * Column S holds a String at ordinal 3; KEY and ELEMENT_ID are also String columns, while
         * the row's key is the Long _id.
         */
        Property S = new Property(3, String.class, "s", false, "S");
    }

    public ListElementDao(DaoConfig config) {
        super(config);
    }

    public ListElementDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        createTable(db, ifNotExists, ListElementDao.class, true);
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
