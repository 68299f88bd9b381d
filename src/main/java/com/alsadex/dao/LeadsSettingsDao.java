package com.alsadex.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.alsadex.models.LeadsSettings;

/**
 * DAO for table "LEADS_SETTINGS".
 */
public class LeadsSettingsDao extends AbstractDao<LeadsSettings, Long> {

    public static final String TABLENAME = "LEADS_SETTINGS";

    /**
     * Properties of entity LeadsSettings.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Mode = new Property(1, String.class, "mode", false, "MODE");
        public final static Property HasShareContact = new Property(2, Boolean.class, "hasShareContact", false, "HAS_SHARE_CONTACT");
        public final static Property IsOnline = new Property(3, Boolean.class, "isOnline", false, "IS_ONLINE");
        public final static Property Comments = new Property(4, Integer.class, "comments", false, "COMMENTS");
        public final static Property Label = new Property(5, String.class, "label", false, "LABEL");
        public final static Property IsPublic = new Property(6, Boolean.class, "isPublic", false, "IS_PUBLIC");
        public final static Property NoPassword = new Property(7, Boolean.class, "noPassword", false, "NO_PASSWORD");
        public final static Property WelcomeId = new Property(8, Long.class, "welcomeId", false, "WELCOME_ID");
        public final static Property InputTextId = new Property(9, Long.class, "inputTextId", false, "INPUT_TEXT_ID");
        public final static Property CategoriesId = new Property(10, Long.class, "categoriesId", false, "CATEGORIES_ID");
        public final static Property InputLongTextId = new Property(11, Long.class, "inputLongTextId", false, "INPUT_LONG_TEXT_ID");
        public final static Property InputDateId = new Property(12, Long.class, "inputDateId", false, "INPUT_DATE_ID");
        public final static Property CheckboxId = new Property(13, Long.class, "checkboxId", false, "CHECKBOX_ID");
        public final static Property ExportId = new Property(14, Long.class, "exportId", false, "EXPORT_ID");
        public final static Property ShowSplash = new Property(15, Boolean.class, "showSplash", false, "SHOW_SPLASH");
        public final static Property CityTrackerId = new Property(16, Long.class, "cityTrackerId", false, "CITY_TRACKER_ID");
        public final static Property AskForIdId = new Property(17, Long.class, "askForIdId", false, "ASK_FOR_ID_ID");
    }

    private DaoSession daoSession;

    public LeadsSettingsDao(DaoConfig config) {
        super(config);
    }

    public LeadsSettingsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"LEADS_SETTINGS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MODE\" TEXT ," + // 1: mode
                "\"HAS_SHARE_CONTACT\" INTEGER ," + // 2: hasShareContact
                "\"IS_ONLINE\" INTEGER ," + // 3: isOnline
                "\"COMMENTS\" INTEGER ," + // 4: comments
                "\"LABEL\" TEXT ," + // 5: label
                "\"IS_PUBLIC\" INTEGER ," + // 6: isPublic
                "\"NO_PASSWORD\" INTEGER ," + // 7: noPassword
                "\"WELCOME_ID\" INTEGER ," + // 8: welcomeId
                "\"INPUT_TEXT_ID\" INTEGER ," + // 9: inputTextId
                "\"CATEGORIES_ID\" INTEGER ," + // 10: categoriesId
                "\"INPUT_LONG_TEXT_ID\" INTEGER ," + // 11: inputLongTextId
                "\"INPUT_DATE_ID\" INTEGER ," + // 12: inputDateId
                "\"CHECKBOX_ID\" INTEGER ," + // 13: checkboxId
                "\"EXPORT_ID\" INTEGER ," + // 14: exportId
                "\"SHOW_SPLASH\" INTEGER ," + // 15: showSplash
                "\"CITY_TRACKER_ID\" INTEGER ," + // 16: cityTrackerId
                "\"ASK_FOR_ID_ID\" INTEGER);"); // 17: askForIdId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LEADS_SETTINGS\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, LeadsSettings entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String mode = entity.getMode();
        if (mode != null) {
            stmt.bindString(2, mode);
        }

        Boolean hasShareContact = entity.getHasShareContact();
        if (hasShareContact != null) {
            stmt.bindLong(3, hasShareContact ? 1L: 0L);
        }

        Boolean isOnline = entity.getIsOnline();
        if (isOnline != null) {
            stmt.bindLong(4, isOnline ? 1L: 0L);
        }

        Integer comments = entity.getComments();
        if (comments != null) {
            stmt.bindLong(5, comments);
        }

        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(6, label);
        }

        Boolean isPublic = entity.getIsPublic();
        if (isPublic != null) {
            stmt.bindLong(7, isPublic ? 1L: 0L);
        }

        Boolean noPassword = entity.getNoPassword();
        if (noPassword != null) {
            stmt.bindLong(8, noPassword ? 1L: 0L);
        }

        Long welcomeId = entity.getWelcomeId();
        if (welcomeId != null) {
            stmt.bindLong(9, welcomeId);
        }

        Long inputTextId = entity.getInputTextId();
        if (inputTextId != null) {
            stmt.bindLong(10, inputTextId);
        }

        Long categoriesId = entity.getCategoriesId();
        if (categoriesId != null) {
            stmt.bindLong(11, categoriesId);
        }

        Long inputLongTextId = entity.getInputLongTextId();
        if (inputLongTextId != null) {
            stmt.bindLong(12, inputLongTextId);
        }

        Long inputDateId = entity.getInputDateId();
        if (inputDateId != null) {
            stmt.bindLong(13, inputDateId);
        }

        Long checkboxId = entity.getCheckboxId();
        if (checkboxId != null) {
            stmt.bindLong(14, checkboxId);
        }

        Long exportId = entity.getExportId();
        if (exportId != null) {
            stmt.bindLong(15, exportId);
        }

        Boolean showSplash = entity.getShowSplash();
        if (showSplash != null) {
            stmt.bindLong(16, showSplash ? 1L: 0L);
        }

        Long cityTrackerId = entity.getCityTrackerId();
        if (cityTrackerId != null) {
            stmt.bindLong(17, cityTrackerId);
        }

        Long askForIdId = entity.getAskForIdId();
        if (askForIdId != null) {
            stmt.bindLong(18, askForIdId);
        }
    }

    @Override
    protected void attachEntity(LeadsSettings entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LeadsSettings readEntity(Cursor cursor, int offset) {
        LeadsSettings entity = new LeadsSettings( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mode
            cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0, // hasShareContact
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0, // isOnline
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // comments
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // label
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // isPublic
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0, // noPassword
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // welcomeId
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // inputTextId
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // categoriesId
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // inputLongTextId
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // inputDateId
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // checkboxId
            cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14) // exportId
        );
        entity.setShowSplash(cursor.isNull(offset + 15) ? null : cursor.getShort(offset + 15) != 0);
        entity.setCityTrackerId(cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16));
        entity.setAskForIdId(cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17));
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LeadsSettings entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHasShareContact(cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0);
        entity.setIsOnline(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setComments(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setLabel(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIsPublic(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setNoPassword(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
        entity.setWelcomeId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setInputTextId(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setCategoriesId(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setInputLongTextId(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setInputDateId(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setCheckboxId(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setExportId(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
        entity.setShowSplash(cursor.isNull(offset + 15) ? null : cursor.getShort(offset + 15) != 0);
        entity.setCityTrackerId(cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16));
        entity.setAskForIdId(cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17));
    }

    @Override
    protected Long updateKeyAfterInsert(LeadsSettings entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LeadsSettings entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
