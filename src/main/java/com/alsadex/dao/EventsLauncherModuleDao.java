package com.alsadex.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.alsadex.models.EventsLauncherModule;

/**
 * DAO for table "EVENTS_LAUNCHER_MODULE".
 */
public class EventsLauncherModuleDao extends AbstractDao<EventsLauncherModule, String> {

    public static final String TABLENAME = "EVENTS_LAUNCHER_MODULE";

    /**
     * Properties of entity EventsLauncherModule.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property AddCode = new Property(2, Boolean.class, "addCode", false, "ADD_CODE");
    }

    public EventsLauncherModuleDao(DaoConfig config) {
        super(config);
    }

    public EventsLauncherModuleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"EVENTS_LAUNCHER_MODULE\" (" + //
                "\"ID\" TEXT PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT ," + // 1: name
                "\"ADD_CODE\" INTEGER);"); // 2: addCode
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EVENTS_LAUNCHER_MODULE\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, EventsLauncherModule entity) {
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        Boolean addCode = entity.getAddCode();
        if (addCode != null) {
            stmt.bindLong(3, addCode ? 1L: 0L);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public EventsLauncherModule readEntity(Cursor cursor, int offset) {
        EventsLauncherModule entity = new EventsLauncherModule( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0 // addCode
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, EventsLauncherModule entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAddCode(cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0);
    }

    @Override
    protected String updateKeyAfterInsert(EventsLauncherModule entity, long rowId) {
        return entity.getId();
    }

    @Override
    public String getKey(EventsLauncherModule entity) {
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
