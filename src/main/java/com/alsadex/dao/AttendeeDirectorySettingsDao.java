/*
 * Maps ATTENDEE_DIRECTORY_SETTINGS rows to AttendeeDirectorySettings objects. Each row is a Long
 * key plus one callback string, and the static helpers create or drop the table.
 */
package com.alsadex.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.alsadex.models.AttendeeDirectorySettings;

public class AttendeeDirectorySettingsDao extends GEAbstractDao<AttendeeDirectorySettings, Long> {

    public static final String TABLENAME = "ATTENDEE_DIRECTORY_SETTINGS";

    public interface Properties {
        /**
         * The key column is named _id, the name Android's CursorAdapter expects for row ids.
         */
        Property Id = new Property(0, Long.class, "id", true, "_id");
        Property Callback = new Property(1, String.class, "callback", false, "CALLBACK");
    }

    public AttendeeDirectorySettingsDao(DaoConfig config) {
        super(config);
    }

    public AttendeeDirectorySettingsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        createTable(db, ifNotExists, AttendeeDirectorySettingsDao.class, true);
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
