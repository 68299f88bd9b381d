package com.alsadex.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.alsadex.models.PushNotification;

/**
 * DAO for table "PUSH_NOTIFICATION".
 */
public class PushNotificationDao extends AbstractDao<PushNotification, String> {

    public static final String TABLENAME = "PUSH_NOTIFICATION";

    /**
     * Properties of entity PushNotification.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Status = new Property(1, Integer.class, "status", false, "STATUS");
        public final static Property Target = new Property(2, String.class, "target", false, "TARGET");
        public final static Property Module = new Property(3, String.class, "module", false, "MODULE");
        public final static Property Message = new Property(4, String.class, "message", false, "MESSAGE");
        public final static Property Submodule = new Property(5, String.class, "submodule", false, "SUBMODULE");
        public final static Property Date = new Property(6, java.util.Date.class, "date", false, "DATE");
        public final static Property Title = new Property(7, String.class, "title", false, "TITLE");
        public final static Property PushCode = new Property(8, Integer.class, "pushCode", false, "PUSH_CODE");
    }

    public PushNotificationDao(DaoConfig config) {
        super(config);
    }

    public PushNotificationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"PUSH_NOTIFICATION\" (" + //
                "\"ID\" TEXT PRIMARY KEY ," + // 0: id
                "\"STATUS\" INTEGER ," + // 1: status
                "\"TARGET\" TEXT ," + // 2: target
                "\"MODULE\" TEXT ," + // 3: module
                "\"MESSAGE\" TEXT ," + // 4: message
                "\"SUBMODULE\" TEXT ," + // 5: submodule
                "\"DATE\" INTEGER ," + // 6: date
                "\"TITLE\" TEXT ," + // 7: title
                "\"PUSH_CODE\" INTEGER);"); // 8: pushCode
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PUSH_NOTIFICATION\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, PushNotification entity) {
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(2, status);
        }

        String target = entity.getTarget();
        if (target != null) {
            stmt.bindString(3, target);
        }

        String module = entity.getModule();
        if (module != null) {
            stmt.bindString(4, module);
        }

        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(5, message);
        }

        String submodule = entity.getSubmodule();
        if (submodule != null) {
            stmt.bindString(6, submodule);
        }

        java.util.Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(7, date.getTime());
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(8, title);
        }

        Integer pushCode = entity.getPushCode();
        if (pushCode != null) {
            stmt.bindLong(9, pushCode);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public PushNotification readEntity(Cursor cursor, int offset) {
        PushNotification entity = new PushNotification( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // status
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // target
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // module
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // message
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // submodule
            cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)), // date
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // title
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8) // pushCode
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PushNotification entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setStatus(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setTarget(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setModule(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMessage(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSubmodule(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDate(cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)));
        entity.setTitle(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPushCode(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
    }

    @Override
    protected String updateKeyAfterInsert(PushNotification entity, long rowId) {
        return entity.getId();
    }

    @Override
    public String getKey(PushNotification entity) {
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
