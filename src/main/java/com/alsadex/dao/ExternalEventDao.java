/*
 * Maps ExternalEvent entities to the EXTERNAL_EVENT table: an autoincrement Long _id, a Long
 * eventId, two Date columns, a Boolean authRequired and String columns. GEAbstractDao moves each
 * value between row and entity through reflected getters and setters.
 */
package com.alsadex.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.alsadex.models.ExternalEvent;

public class ExternalEventDao extends GEAbstractDao<ExternalEvent, Long> {

    public static final String TABLENAME = "EXTERNAL_EVENT";

    public interface Properties {
        Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * eventId is a plain INTEGER column, separate from the _id key, and the insert row id is
         * never written into it.
         */
        Property EventId = new Property(1, Long.class, "eventId", false, "EVENT_ID");
        Property IdModule = new Property(2, String.class, "idModule", false, "ID_MODULE");
        Property Name = new Property(3, String.class, "name", false, "NAME");
        Property Icon = new Property(4, String.class, "icon", false, "ICON");
        Property Timezone = new Property(5, String.class, "timezone", false, "TIMEZONE");
        /**
         * Dates are stored as INTEGER milliseconds from Date.getTime and read back with new
         * Date(getLong), so a Date at 1500 ms round-trips as 1500. The timezone string has its own
         * column and takes no part in this conversion.
         */
        Property Start = new Property(6, java.util.Date.class, "start", false, "START");
        Property End = new Property(7, java.util.Date.class, "end", false, "END");
        Property Splash = new Property(8, String.class, "splash", false, "SPLASH");
        /**
         * Bound as 1 or 0 and read back as getShort != 0.
         */
        Property AuthRequired = new Property(9, Boolean.class, "authRequired", false, "AUTH_REQUIRED");
        Property AuthLoginHint = new Property(10, String.class, "authLoginHint", false, "AUTH_LOGIN_HINT");
        Property AuthPasswordHint = new Property(11, String.class, "authPasswordHint", false, "AUTH_PASSWORD_HINT");
        Property Type = new Property(12, String.class, "type", false, "TYPE");
        Property Plang = new Property(13, String.class, "plang", false, "PLANG");
        Property Langs = new Property(14, String.class, "langs", false, "LANGS");
    }

    public ExternalEventDao(DaoConfig config) {
        super(config);
    }

    public ExternalEventDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        createTable(db, ifNotExists, ExternalEventDao.class, true);
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
