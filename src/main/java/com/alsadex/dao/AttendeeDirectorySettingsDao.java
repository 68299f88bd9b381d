package com.alsadex.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.alsadex.models.AttendeeDirectorySettings;

/**
 * DAO for table "ATTENDEE_DIRECTORY_SETTINGS".
 */
public class AttendeeDirectorySettingsDao extends AbstractDao<AttendeeDirectorySettings, Long> {

    public static final String TABLENAME = "ATTENDEE_DIRECTORY_SETTINGS";

    /**
     * Properties of entity AttendeeDirectorySettings.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Callback = new Property(1, String.class, "callback", false, "CALLBACK");
    }

    public AttendeeDirectorySettingsDao(DaoConfig config) {
        super(config);
    }

    public AttendeeDirectorySettingsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ATTENDEE_DIRECTORY_SETTINGS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CALLBACK\" TEXT);"); // 1: callback
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ATTENDEE_DIRECTORY_SETTINGS\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, AttendeeDirectorySettings entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String callback = entity.getCallback();
        if (callback != null) {
            stmt.bindString(2, callback);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AttendeeDirectorySettings readEntity(Cursor cursor, int offset) {
        AttendeeDirectorySettings entity = new AttendeeDirectorySettings( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // callback
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AttendeeDirectorySettings entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCallback(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected Long updateKeyAfterInsert(AttendeeDirectorySettings entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AttendeeDirectorySettings entity) {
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
