/*
 * Maps MvMapTour objects, keyed by a Long, to MV_MAP_TOUR, a table of a name and a data string per
 * row, with no behaviour beyond GEAbstractDao.
 */
package com.alsadex.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.alsadex.models.MvMapTour;

public class MvMapTourDao extends GEAbstractDao<MvMapTour, Long> {

    public static final String TABLENAME = "MV_MAP_TOUR";

    public interface Properties {
        Property Id = new Property(0, Long.class, "id", true, "_id");
        Property Name = new Property(1, String.class, "name", false, "NAME");
        /**
         * Data is a single String column; this DAO does not interpret any structure inside it.
         */
        Property Data = new Property(2, String.class, "data", false, "DATA");
    }

    public MvMapTourDao(DaoConfig config) {
        super(config);
    }

    public MvMapTourDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        createTable(db, ifNotExists, MvMapTourDao.class, true);
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
