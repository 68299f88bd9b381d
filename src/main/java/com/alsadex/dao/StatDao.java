/*
 * Maps Stat objects, keyed by a Long, to STAT, each row a type string, a Long timestamp and a data
 * string; all operations are inherited from GEAbstractDao.
 */
package com.alsadex.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.alsadex.models.Stat;

public class StatDao extends GEAbstractDao<Stat, Long> {

    public static final String TABLENAME = "STAT";

    public interface Properties {
        Property Id = new Property(0, Long.class, "id", true, "_id");
        Property Type = new Property(1, String.class, "type", false, "TYPE");
        /**
         * Timestamp is a Long object, whereas StatisticDao's otherwise identical layout declares
         * it with primitive long.class.
         */
        Property Timestamp = new Property(2, Long.class, "timestamp", false, "TIMESTAMP");
        Property Data = new Property(3, String.class, "data", false, "DATA");
    }

    public StatDao(DaoConfig config) {
        super(config);
    }

    public StatDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Passes true as the helper's last argument.
        createTable(db, ifNotExists, StatDao.class, true);
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
