/*
 * Maps EventsLauncherModule entities to the EVENTS_LAUNCHER_MODULE table, keyed by a String id
 * held in column ID rather than by a numeric _id.
 */
package com.alsadex.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.alsadex.models.EventsLauncherModule;

public class EventsLauncherModuleDao extends GEAbstractDao<EventsLauncherModule, String> {

    public static final String TABLENAME = "EVENTS_LAUNCHER_MODULE";

    public interface Properties {
        Property Id = new Property(0, String.class, "id", true, "ID");
        Property Name = new Property(1, String.class, "name", false, "NAME");
        Property AddCode = new Property(2, Boolean.class, "addCode", false, "ADD_CODE");
    }

    public EventsLauncherModuleDao(DaoConfig config) {
        super(config);
    }

    public EventsLauncherModuleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // false gives "ID" TEXT PRIMARY KEY. Because the key is a String, updateKeyAfterInsert
        // leaves the id the caller set on the entity and returns that value.
        createTable(db, ifNotExists, EventsLauncherModuleDao.class, false);
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
