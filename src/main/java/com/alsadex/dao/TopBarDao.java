/*
 * Maps TopBar objects, keyed by a Long, to TOP_BAR, a table holding only a bg string next to the
 * key; all persistence comes from GEAbstractDao.
 */
package com.alsadex.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.alsadex.models.TopBar;

public class TopBarDao extends GEAbstractDao<TopBar, Long> {

    public static final String TABLENAME = "TOP_BAR";

    public interface Properties {
        Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Bg is stored as text with no format check here.
         */
        Property Bg = new Property(1, String.class, "bg", false, "BG");
    }

    public TopBarDao(DaoConfig config) {
        super(config);
    }

    public TopBarDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Passes true as the helper's last argument.
        createTable(db, ifNotExists, TopBarDao.class, true);
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
