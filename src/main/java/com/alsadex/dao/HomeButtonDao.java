/*
 * Maps HomeButton entities, a Long key with module and title strings, to the HOME_BUTTON table.
 * GEAbstractDao builds the schema from Properties and binds each column through the entity's
 * getters and setters.
 */
package com.alsadex.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.alsadex.models.HomeButton;

public class HomeButtonDao extends GEAbstractDao<HomeButton, Long> {

    public static final String TABLENAME = "HOME_BUTTON";

    public interface Properties {
        Property Id = new Property(0, Long.class, "id", true, "_id");
        Property Module = new Property(1, String.class, "module", false, "MODULE");
        Property Title = new Property(2, String.class, "title", false, "TITLE");
    }

    public HomeButtonDao(DaoConfig config) {
        super(config);
    }

    public HomeButtonDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // true makes _id AUTOINCREMENT, so ids of deleted rows are not reused, and the new row id
        // is written back through setId.
        createTable(db, ifNotExists, HomeButtonDao.class, true);
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
