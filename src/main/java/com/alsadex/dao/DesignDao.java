package com.alsadex.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.alsadex.models.Design;

/**
 * DAO for table "DESIGN".
 */
public class DesignDao extends AbstractDao<Design, Long> {

    public static final String TABLENAME = "DESIGN";

    /**
     * Properties of entity Design.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Mod_id = new Property(1, Integer.class, "mod_id", false, "MOD_ID");
        public final static Property Type = new Property(2, Integer.class, "type", false, "TYPE");
        public final static Property HbgColor = new Property(3, String.class, "hbgColor", false, "HBG_COLOR");
        public final static Property HtxtColor = new Property(4, String.class, "htxtColor", false, "HTXT_COLOR");
    }

    public DesignDao(DaoConfig config) {
        super(config);
    }

    public DesignDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DESIGN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MOD_ID\" INTEGER ," + // 1: mod_id
                "\"TYPE\" INTEGER ," + // 2: type
                "\"HBG_COLOR\" TEXT ," + // 3: hbgColor
                "\"HTXT_COLOR\" TEXT);"); // 4: htxtColor
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DESIGN\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Design entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer mod_id = entity.getMod_id();
        if (mod_id != null) {
            stmt.bindLong(2, mod_id);
        }

        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(3, type);
        }

        String hbgColor = entity.getHbgColor();
        if (hbgColor != null) {
            stmt.bindString(4, hbgColor);
        }

        String htxtColor = entity.getHtxtColor();
        if (htxtColor != null) {
            stmt.bindString(5, htxtColor);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Design readEntity(Cursor cursor, int offset) {
        Design entity = new Design( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // mod_id
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // hbgColor
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // htxtColor
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Design entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMod_id(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setHbgColor(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHtxtColor(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected Long updateKeyAfterInsert(Design entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Design entity) {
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
