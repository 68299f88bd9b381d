/*
 * Maps LeadsSettings entities onto LEADS_SETTINGS, keyed by a Long in _id. Besides mode, label, an
 * Integer comments value and several Boolean switches, a row holds nine Long columns ending in Id,
 * such as EXPORT_ID, CITY_TRACKER_ID and ASK_FOR_ID_ID. attachEntity hands each entity this DAO's
 * DaoSession after the base class attaches it, and the static methods forward table creation and
 * removal.
 */
package com.alsadex.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.alsadex.models.LeadsSettings;

public class LeadsSettingsDao extends GEAbstractDao<LeadsSettings, Long> {

    public static final String TABLENAME = "LEADS_SETTINGS";

    public interface Properties {
        Property Id = new Property(0, Long.class, "id", true, "_id");
        Property Mode = new Property(1, String.class, "mode", false, "MODE");
        Property HasShareContact = new Property(2, Boolean.class, "hasShareContact", false, "HAS_SHARE_CONTACT");
        Property IsOnline = new Property(3, Boolean.class, "isOnline", false, "IS_ONLINE");
        /**
         * COMMENTS is an Integer, unlike the String comment columns of LEADS_ENCOUNTER, so it
         * stores a number rather than text.
         */
        Property Comments = new Property(4, Integer.class, "comments", false, "COMMENTS");
        Property Label = new Property(5, String.class, "label", false, "LABEL");
        Property IsPublic = new Property(6, Boolean.class, "isPublic", false, "IS_PUBLIC");
        Property NoPassword = new Property(7, Boolean.class, "noPassword", false, "NO_PASSWORD");
        Property WelcomeId = new Property(8, Long.class, "welcomeId", false, "WELCOME_ID");
        Property InputTextId = new Property(9, Long.class, "inputTextId", false, "INPUT_TEXT_ID");
        Property CategoriesId = new Property(10, Long.class, "categoriesId", false, "CATEGORIES_ID");
        Property InputLongTextId = new Property(11, Long.class, "inputLongTextId", false, "INPUT_LONG_TEXT_ID");
        Property InputDateId = new Property(12, Long.class, "inputDateId", false, "INPUT_DATE_ID");
        Property CheckboxId = new Property(13, Long.class, "checkboxId", false, "CHECKBOX_ID");
        Property ExportId = new Property(14, Long.class, "exportId", false, "EXPORT_ID");
        /**
         * ShowSplash sits at ordinal 15 among the Long id columns, because ordinals follow
         * declaration order rather than type.
         */
        Property ShowSplash = new Property(15, Boolean.class, "showSplash", false, "SHOW_SPLASH");
        Property CityTrackerId = new Property(16, Long.class, "cityTrackerId", false, "CITY_TRACKER_ID");
        Property AskForIdId = new Property(17, Long.class, "askForIdId", false, "ASK_FOR_ID_ID");
    }

    public LeadsSettingsDao(DaoConfig config) {
        super(config);
    }

    public LeadsSettingsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        createTable(db, ifNotExists, LeadsSettingsDao.class, true);
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }

    /**
     * Runs when the base DAO attaches a loaded or inserted entity. The super call comes first so
     * the base attach is complete before the session is set; the cast requires the session to be a
     * DaoSession or null.
     */
    @Override
    protected void attachEntity(LeadsSettings entity) {
        super.attachEntity(entity);
        entity.__setDaoSession((DaoSession) session);
    }
}
