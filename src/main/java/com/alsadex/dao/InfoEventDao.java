/*
 * Maps InfoEvent entities onto the INFO_EVENT table, keyed by a Long in _id. For each of the
 * sixteen columns, the Properties interface gives the greenDAO ordinal, Java type, property name,
 * key flag and column name, and other code builds query conditions from these constants.
 * createTable and dropTable only forward to the inherited static helpers, and dropTable's one
 * per-class input is the table name.
 */
package com.alsadex.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.alsadex.models.InfoEvent;

public class InfoEventDao extends GEAbstractDao<InfoEvent, Long> {

    public static final String TABLENAME = "INFO_EVENT";

    public interface Properties {
        /**
         * Each ordinal is the property's index in the DAO's property array, so ordinals start at 0
         * with no gaps or repeats. A new column takes the next free number.
         */
        Property Id = new Property(0, Long.class, "id", true, "_id");
        Property Name = new Property(1, String.class, "name", false, "NAME");
        Property Icon = new Property(2, String.class, "icon", false, "ICON");
        Property Timezone = new Property(3, String.class, "timezone", false, "TIMEZONE");
        Property Start = new Property(4, java.util.Date.class, "start", false, "START");
        Property End = new Property(5, java.util.Date.class, "end", false, "END");
        Property Splash = new Property(6, String.class, "splash", false, "SPLASH");
        Property AuthRequired = new Property(7, Boolean.class, "authRequired", false, "AUTH_REQUIRED");
        Property AuthLoginHint = new Property(8, String.class, "authLoginHint", false, "AUTH_LOGIN_HINT");
        Property AuthPasswordHint = new Property(9, String.class, "authPasswordHint", false, "AUTH_PASSWORD_HINT");
        Property Type = new Property(10, String.class, "type", false, "TYPE");
        Property Plang = new Property(11, String.class, "plang", false, "PLANG");
        Property Langs = new Property(12, String.class, "langs", false, "LANGS");
        Property IsEventV6 = new Property(13, Boolean.class, "isEventV6", false, "IS_EVENT_V6");
        Property Venue = new Property(14, String.class, "venue", false, "VENUE");
        Property PlacesScreen = new Property(15, String.class, "placesScreen", false, "PLACES_SCREEN");
    }

    public InfoEventDao(DaoConfig config) {
        super(config);
    }

    public InfoEventDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Passes false as the final flag, where InfoDao passes true for its own table.
        createTable(db, ifNotExists, InfoEventDao.class, false);
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
