/*
 * Maps Statistic objects, keyed by a Long, to STATISTIC with the same column names as StatDao's
 * STAT table, everything coming from GEAbstractDao.
 */
package com.alsadex.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.alsadex.models.Statistic;

public class StatisticDao extends GEAbstractDao<Statistic, Long> {

    public static final String TABLENAME = "STATISTIC";

    public interface Properties {
        Property Id = new Property(0, Long.class, "id", true, "_id");
        Property Type = new Property(1, String.class, "type", false, "TYPE");
        /**
         * Declared with long.class, a primitive, so unlike StatDao's Long.class this property's
         * type has no null value.
         */
        Property Timestamp = new Property(2, long.class, "timestamp", false, "TIMESTAMP");
        Property Data = new Property(3, String.class, "data", false, "DATA");
    }

    public StatisticDao(DaoConfig config) {
        super(config);
    }

    public StatisticDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Passes true, like StatDao, so both tables are created through the same call shape.
        createTable(db, ifNotExists, StatisticDao.class, true);
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
