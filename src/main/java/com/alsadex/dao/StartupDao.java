/*
 * Maps Startup objects, keyed by a Long, to the two-column STARTUP table holding one url string
 * per row, with no behaviour beyond GEAbstractDao.
 */
package com.alsadex.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.alsadex.models.Startup;

public class StartupDao extends GEAbstractDao<Startup, Long> {

    public static final String TABLENAME = "STARTUP";

    public interface Properties {
        Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Url is plain text; this DAO does not check its form.
         */
        Property Url = new Property(1, String.class, "url", false, "URL");
    }

    public StartupDao(DaoConfig config) {
        super(config);
    }

    public StartupDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        createTable(db, ifNotExists, StartupDao.class, true);
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Hands the inherited helper this class's TABLENAME and the caller's flag unchanged.
        dropTable(db, ifExists, TABLENAME);
    }
}
