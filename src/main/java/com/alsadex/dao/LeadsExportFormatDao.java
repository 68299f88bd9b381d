package com.alsadex.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.alsadex.models.LeadsExportFormat;

/**
 * DAO for table "LEADS_EXPORT_FORMAT".
 */
public class LeadsExportFormatDao extends AbstractDao<LeadsExportFormat, Long> {

    public static final String TABLENAME = "LEADS_EXPORT_FORMAT";

    /**
     * Properties of entity LeadsExportFormat.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Separator = new Property(1, String.class, "separator", false, "SEPARATOR");
        public final static Property Prefix = new Property(2, String.class, "prefix", false, "PREFIX");
    }

    public LeadsExportFormatDao(DaoConfig config) {
        super(config);
    }

    public LeadsExportFormatDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"LEADS_EXPORT_FORMAT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SEPARATOR\" TEXT ," + // 1: separator
                "\"PREFIX\" TEXT);"); // 2: prefix
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LEADS_EXPORT_FORMAT\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, LeadsExportFormat entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String separator = entity.getSeparator();
        if (separator != null) {
            stmt.bindString(2, separator);
        }

        String prefix = entity.getPrefix();
        if (prefix != null) {
            stmt.bindString(3, prefix);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LeadsExportFormat readEntity(Cursor cursor, int offset) {
        LeadsExportFormat entity = new LeadsExportFormat( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // separator
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // prefix
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LeadsExportFormat entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSeparator(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPrefix(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected Long updateKeyAfterInsert(LeadsExportFormat entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LeadsExportFormat entity) {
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
