/*
 * Maps LeadsSettingsCityTracker entities onto LEADS_SETTINGS_CITY_TRACKER, keyed by a Long in _id.
 * Rows hold two Boolean switches plus String name, text, color and BG columns. createTable and
 * dropTable forward to the inherited GEAbstractDao helpers.
 */
package com.alsadex.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.alsadex.models.LeadsSettingsCityTracker;

public class LeadsSettingsCityTrackerDao extends GEAbstractDao<LeadsSettingsCityTracker, Long> {

    public static final String TABLENAME = "LEADS_SETTINGS_CITY_TRACKER";

    public interface Properties {
        Property Id = new Property(0, Long.class, "id", true, "_id");
        Property Enabled = new Property(1, Boolean.class, "enabled", false, "ENABLED");
        /**
         * ASK_EVERY_DAY is a second Boolean beside ENABLED, and TEXT adds a String column that the
         * other settings tables lack, which moves COLOR and BG to ordinals 5 and 6.
         */
        Property AskEveryDay = new Property(2, Boolean.class, "askEveryDay", false, "ASK_EVERY_DAY");
        Property Name = new Property(3, String.class, "name", false, "NAME");
        Property Text = new Property(4, String.class, "text", false, "TEXT");
        Property Color = new Property(5, String.class, "color", false, "COLOR");
        Property Bg = new Property(6, String.class, "bg", false, "BG");
    }

    public LeadsSettingsCityTrackerDao(DaoConfig config) {
        super(config);
    }

    public LeadsSettingsCityTrackerDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        createTable(db, ifNotExists, LeadsSettingsCityTrackerDao.class, true);
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
