/*
 * Maps Timeline objects, keyed by a String in column ID, to TIMELINE, each holding a name and a
 * module-info string; GEAbstractDao provides all operations.
 */
package com.alsadex.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.alsadex.models.Timeline;

public class TimelineDao extends GEAbstractDao<Timeline, String> {

    public static final String TABLENAME = "TIMELINE";

    public interface Properties {
        Property Id = new Property(0, String.class, "id", true, "ID");
        Property Name = new Property(1, String.class, "name", false, "NAME");
        /**
         * Module info is kept as one String; this DAO never parses it.
         */
        Property StringifiedModuleInfo = new Property(2, String.class, "stringifiedModuleInfo", false, "STRINGIFIED_MODULE_INFO");
    }

    public TimelineDao(DaoConfig config) {
        super(config);
    }

    public TimelineDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Passes false, as the other String-keyed DAOs here do.
        createTable(db, ifNotExists, TimelineDao.class, false);
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
