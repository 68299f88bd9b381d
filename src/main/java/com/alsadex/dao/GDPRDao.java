/*
 * Maps GDPR entities, a Long key with text and url strings, to the GDPR table through
 * GEAbstractDao's reflective binding.
 */
package com.alsadex.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.alsadex.models.GDPR;

public class GDPRDao extends GEAbstractDao<GDPR, Long> {

    public static final String TABLENAME = "GDPR";

    public interface Properties {
        Property Id = new Property(0, Long.class, "id", true, "_id");
        Property Text = new Property(1, String.class, "text", false, "TEXT");
        Property Url = new Property(2, String.class, "url", false, "URL");
    }

    public GDPRDao(DaoConfig config) {
        super(config);
    }

    public GDPRDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // false makes _id INTEGER PRIMARY KEY without AUTOINCREMENT, so SQLite may reuse the id of
        // a deleted highest row. An insert still writes the row id back through setId.
        createTable(db, ifNotExists, GDPRDao.class, false);
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
