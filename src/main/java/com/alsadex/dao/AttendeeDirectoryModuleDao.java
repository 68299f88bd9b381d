package com.alsadex.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.alsadex.models.AttendeeDirectoryModule;

/**
 * DAO for table "ATTENDEE_DIRECTORY_MODULE".
 */
public class AttendeeDirectoryModuleDao extends AbstractDao<AttendeeDirectoryModule, String> {

    public static final String TABLENAME = "ATTENDEE_DIRECTORY_MODULE";

    /**
     * Properties of entity AttendeeDirectoryModule.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Type = new Property(2, String.class, "type", false, "TYPE");
        public final static Property IdSettings = new Property(3, Long.class, "idSettings", false, "ID_SETTINGS");
    }

    private DaoSession daoSession;

    public AttendeeDirectoryModuleDao(DaoConfig config) {
        super(config);
    }

    public AttendeeDirectoryModuleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ATTENDEE_DIRECTORY_MODULE\" (" + //
                "\"ID\" TEXT PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT ," + // 1: name
                "\"TYPE\" TEXT ," + // 2: type
                "\"ID_SETTINGS\" INTEGER);"); // 3: idSettings
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ATTENDEE_DIRECTORY_MODULE\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, AttendeeDirectoryModule entity) {
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }

        Long idSettings = entity.getIdSettings();
        if (idSettings != null) {
            stmt.bindLong(4, idSettings);
        }
    }

    @Override
    protected void attachEntity(AttendeeDirectoryModule entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public AttendeeDirectoryModule readEntity(Cursor cursor, int offset) {
        AttendeeDirectoryModule entity = new AttendeeDirectoryModule( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // type
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // idSettings
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AttendeeDirectoryModule entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIdSettings(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
    }

    @Override
    protected String updateKeyAfterInsert(AttendeeDirectoryModule entity, long rowId) {
        return entity.getId();
    }

    @Override
    public String getKey(AttendeeDirectoryModule entity) {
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
