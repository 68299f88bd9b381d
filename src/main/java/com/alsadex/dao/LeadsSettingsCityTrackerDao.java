package com.alsadex.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.alsadex.models.LeadsSettingsCityTracker;

/**
 * DAO for table "LEADS_SETTINGS_CITY_TRACKER".
 */
public class LeadsSettingsCityTrackerDao extends AbstractDao<LeadsSettingsCityTracker, Long> {

    public static final String TABLENAME = "LEADS_SETTINGS_CITY_TRACKER";

    /**
     * Properties of entity LeadsSettingsCityTracker.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Enabled = new Property(1, Boolean.class, "enabled", false, "ENABLED");
        public final static Property AskEveryDay = new Property(2, Boolean.class, "askEveryDay", false, "ASK_EVERY_DAY");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Text = new Property(4, String.class, "text", false, "TEXT");
        public final static Property Color = new Property(5, String.class, "color", false, "COLOR");
        public final static Property Bg = new Property(6, String.class, "bg", false, "BG");
    }

    public LeadsSettingsCityTrackerDao(DaoConfig config) {
        super(config);
    }

    public LeadsSettingsCityTrackerDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"LEADS_SETTINGS_CITY_TRACKER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ENABLED\" INTEGER ," + // 1: enabled
                "\"ASK_EVERY_DAY\" INTEGER ," + // 2: askEveryDay
                "\"NAME\" TEXT ," + // 3: name
                "\"TEXT\" TEXT ," + // 4: text
                "\"COLOR\" TEXT ," + // 5: color
                "\"BG\" TEXT);"); // 6: bg
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LEADS_SETTINGS_CITY_TRACKER\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, LeadsSettingsCityTracker entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Boolean enabled = entity.getEnabled();
        if (enabled != null) {
            stmt.bindLong(2, enabled ? 1L: 0L);
        }

        Boolean askEveryDay = entity.getAskEveryDay();
        if (askEveryDay != null) {
            stmt.bindLong(3, askEveryDay ? 1L: 0L);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }

        String text = entity.getText();
        if (text != null) {
            stmt.bindString(5, text);
        }

        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(6, color);
        }

        String bg = entity.getBg();
        if (bg != null) {
            stmt.bindString(7, bg);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LeadsSettingsCityTracker readEntity(Cursor cursor, int offset) {
        LeadsSettingsCityTracker entity = new LeadsSettingsCityTracker( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0, // enabled
            cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0, // askEveryDay
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // text
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // color
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // bg
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LeadsSettingsCityTracker entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setEnabled(cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0);
        entity.setAskEveryDay(cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0);
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setText(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setColor(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBg(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected Long updateKeyAfterInsert(LeadsSettingsCityTracker entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LeadsSettingsCityTracker entity) {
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
