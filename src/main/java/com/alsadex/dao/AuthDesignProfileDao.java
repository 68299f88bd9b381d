package com.alsadex.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.alsadex.models.AuthDesignProfile;

/**
 * DAO for table "AUTH_DESIGN_PROFILE".
 */
public class AuthDesignProfileDao extends AbstractDao<AuthDesignProfile, Long> {

    public static final String TABLENAME = "AUTH_DESIGN_PROFILE";

    /**
     * Properties of entity AuthDesignProfile.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property EventId = new Property(1, Long.class, "eventId", false, "EVENT_ID");
        public final static Property BgColor = new Property(2, String.class, "bgColor", false, "BG_COLOR");
        public final static Property TxtColor = new Property(3, String.class, "txtColor", false, "TXT_COLOR");
    }

    public AuthDesignProfileDao(DaoConfig config) {
        super(config);
    }

    public AuthDesignProfileDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"AUTH_DESIGN_PROFILE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"EVENT_ID\" INTEGER ," + // 1: eventId
                "\"BG_COLOR\" TEXT ," + // 2: bgColor
                "\"TXT_COLOR\" TEXT);"); // 3: txtColor
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AUTH_DESIGN_PROFILE\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, AuthDesignProfile entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long eventId = entity.getEventId();
        if (eventId != null) {
            stmt.bindLong(2, eventId);
        }

        String bgColor = entity.getBgColor();
        if (bgColor != null) {
            stmt.bindString(3, bgColor);
        }

        String txtColor = entity.getTxtColor();
        if (txtColor != null) {
            stmt.bindString(4, txtColor);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AuthDesignProfile readEntity(Cursor cursor, int offset) {
        AuthDesignProfile entity = new AuthDesignProfile( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // eventId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // bgColor
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // txtColor
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AuthDesignProfile entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setEventId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setBgColor(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTxtColor(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected Long updateKeyAfterInsert(AuthDesignProfile entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AuthDesignProfile entity) {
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
