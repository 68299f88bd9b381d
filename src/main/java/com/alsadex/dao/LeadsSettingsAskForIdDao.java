package com.alsadex.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.alsadex.models.LeadsSettingsAskForId;

/**
 * DAO for table "LEADS_SETTINGS_ASK_FOR_ID".
 */
public class LeadsSettingsAskForIdDao extends AbstractDao<LeadsSettingsAskForId, Long> {

    public static final String TABLENAME = "LEADS_SETTINGS_ASK_FOR_ID";

    /**
     * Properties of entity LeadsSettingsAskForId.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Enabled = new Property(1, Boolean.class, "enabled", false, "ENABLED");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Color = new Property(3, String.class, "color", false, "COLOR");
        public final static Property Bg = new Property(4, String.class, "bg", false, "BG");
    }

    public LeadsSettingsAskForIdDao(DaoConfig config) {
        super(config);
    }

    public LeadsSettingsAskForIdDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"LEADS_SETTINGS_ASK_FOR_ID\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ENABLED\" INTEGER ," + // 1: enabled
                "\"NAME\" TEXT ," + // 2: name
                "\"COLOR\" TEXT ," + // 3: color
                "\"BG\" TEXT);"); // 4: bg
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LEADS_SETTINGS_ASK_FOR_ID\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, LeadsSettingsAskForId entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Boolean enabled = entity.getEnabled();
        if (enabled != null) {
            stmt.bindLong(2, enabled ? 1L: 0L);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(4, color);
        }

        String bg = entity.getBg();
        if (bg != null) {
            stmt.bindString(5, bg);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LeadsSettingsAskForId readEntity(Cursor cursor, int offset) {
        LeadsSettingsAskForId entity = new LeadsSettingsAskForId( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0, // enabled
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // color
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // bg
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LeadsSettingsAskForId entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setEnabled(cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0);
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setColor(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBg(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected Long updateKeyAfterInsert(LeadsSettingsAskForId entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LeadsSettingsAskForId entity) {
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
