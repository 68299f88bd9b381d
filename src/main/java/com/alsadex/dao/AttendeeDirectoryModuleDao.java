/*
 * Maps ATTENDEE_DIRECTORY_MODULE rows to AttendeeDirectoryModule objects. The key is a String id
 * stored in an ID column rather than a Long in _id, and each row also keeps a name, a type and a
 * Long settings id.
 */
package com.alsadex.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.alsadex.models.AttendeeDirectoryModule;

public class AttendeeDirectoryModuleDao extends GEAbstractDao<AttendeeDirectoryModule, String> {

    public static final String TABLENAME = "ATTENDEE_DIRECTORY_MODULE";

    public interface Properties {
        Property Id = new Property(0, String.class, "id", true, "ID");
        Property Name = new Property(1, String.class, "name", false, "NAME");
        Property Type = new Property(2, String.class, "type", false, "TYPE");
        Property IdSettings = new Property(3, Long.class, "idSettings", false, "ID_SETTINGS");
    }

    public AttendeeDirectoryModuleDao(DaoConfig config) {
        super(config);
    }

    public AttendeeDirectoryModuleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        createTable(db, ifNotExists, AttendeeDirectoryModuleDao.class, false);
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }

    @Override
    protected void attachEntity(AttendeeDirectoryModule entity) {
        super.attachEntity(entity);
        entity.__setDaoSession((DaoSession) session);
    }
}
