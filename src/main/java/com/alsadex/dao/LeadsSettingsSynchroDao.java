/*
 * Maps LeadsSettingsSynchro entities onto LEADS_SETTINGS_SYNCHRO: a Long key in _id, a Boolean
 * ENABLED and String NAME, COLOR and BACKGROUND columns. Table creation and removal are delegated
 * to GEAbstractDao.
 */
package com.alsadex.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.alsadex.models.LeadsSettingsSynchro;

public class LeadsSettingsSynchroDao extends GEAbstractDao<LeadsSettingsSynchro, Long> {

    public static final String TABLENAME = "LEADS_SETTINGS_SYNCHRO";

    public interface Properties {
        Property Id = new Property(0, Long.class, "id", true, "_id");
        Property Enabled = new Property(1, Boolean.class, "enabled", false, "ENABLED");
        Property Name = new Property(2, String.class, "name", false, "NAME");
        Property Color = new Property(3, String.class, "color", false, "COLOR");
        Property Background = new Property(4, String.class, "background", false, "BACKGROUND");
    }

    /**
     * The one-argument constructor passes no session; the two-argument form below also gives the
     * superclass the DaoSession.
     */
    public LeadsSettingsSynchroDao(DaoConfig config) {
        super(config);
    }

    public LeadsSettingsSynchroDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        createTable(db, ifNotExists, LeadsSettingsSynchroDao.class, true);
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
