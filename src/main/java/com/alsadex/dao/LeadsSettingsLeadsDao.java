package com.alsadex.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.alsadex.models.LeadsSettingsLeads;

/**
 * DAO for table "LEADS_SETTINGS_LEADS".
 */
public class LeadsSettingsLeadsDao extends AbstractDao<LeadsSettingsLeads, Long> {

    public static final String TABLENAME = "LEADS_SETTINGS_LEADS";

    /**
     * Properties of entity LeadsSettingsLeads.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Enabled = new Property(1, Boolean.class, "enabled", false, "ENABLED");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Color = new Property(3, String.class, "color", false, "COLOR");
        public final static Property Background = new Property(4, String.class, "background", false, "BACKGROUND");
    }

    public LeadsSettingsLeadsDao(DaoConfig config) {
        super(config);
    }

    public LeadsSettingsLeadsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"LEADS_SETTINGS_LEADS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ENABLED\" INTEGER ," + // 1: enabled
                "\"NAME\" TEXT ," + // 2: name
                "\"COLOR\" TEXT ," + // 3: color
                "\"BACKGROUND\" TEXT);"); // 4: background
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LEADS_SETTINGS_LEADS\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, LeadsSettingsLeads entity) {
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

        String background = entity.getBackground();
        if (background != null) {
            stmt.bindString(5, background);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LeadsSettingsLeads readEntity(Cursor cursor, int offset) {
        LeadsSettingsLeads entity = new LeadsSettingsLeads( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0, // enabled
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // color
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // background
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LeadsSettingsLeads entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setEnabled(cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0);
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setColor(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBackground(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected Long updateKeyAfterInsert(LeadsSettingsLeads entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LeadsSettingsLeads entity) {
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
