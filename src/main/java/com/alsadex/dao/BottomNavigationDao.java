/*
 * Maps BOTTOM_NAVIGATION rows, each one background colour string under a Long key, to
 * BottomNavigation objects, with static helpers that create or drop the table.
 */
package com.alsadex.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.alsadex.models.BottomNavigation;

public class BottomNavigationDao extends GEAbstractDao<BottomNavigation, Long> {

    public static final String TABLENAME = "BOTTOM_NAVIGATION";

    public interface Properties {
        Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The colour stays a string; this DAO does no parsing or format check on it.
         */
        Property BgColor = new Property(1, String.class, "bgColor", false, "BG_COLOR");
    }

    public BottomNavigationDao(DaoConfig config) {
        super(config);
    }

    public BottomNavigationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        createTable(db, ifNotExists, BottomNavigationDao.class, true);
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
