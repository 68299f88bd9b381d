package com.alsadex.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.alsadex.models.AuthentRegistration;

/**
 * DAO for table "AUTHENT_REGISTRATION".
 */
public class AuthentRegistrationDao extends AbstractDao<AuthentRegistration, Long> {

    public static final String TABLENAME = "AUTHENT_REGISTRATION";

    /**
     * Properties of entity AuthentRegistration.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CguLabel = new Property(1, String.class, "cguLabel", false, "CGU_LABEL");
        public final static Property CguUrl = new Property(2, String.class, "cguUrl", false, "CGU_URL");
        public final static Property CguText = new Property(3, String.class, "cguText", false, "CGU_TEXT");
    }

    public AuthentRegistrationDao(DaoConfig config) {
        super(config);
    }

    public AuthentRegistrationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"AUTHENT_REGISTRATION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CGU_LABEL\" TEXT ," + // 1: cguLabel
                "\"CGU_URL\" TEXT ," + // 2: cguUrl
                "\"CGU_TEXT\" TEXT);"); // 3: cguText
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AUTHENT_REGISTRATION\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, AuthentRegistration entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String cguLabel = entity.getCguLabel();
        if (cguLabel != null) {
            stmt.bindString(2, cguLabel);
        }

        String cguUrl = entity.getCguUrl();
        if (cguUrl != null) {
            stmt.bindString(3, cguUrl);
        }

        String cguText = entity.getCguText();
        if (cguText != null) {
            stmt.bindString(4, cguText);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AuthentRegistration readEntity(Cursor cursor, int offset) {
        AuthentRegistration entity = new AuthentRegistration( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cguLabel
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cguUrl
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // cguText
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AuthentRegistration entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCguLabel(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCguUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCguText(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected Long updateKeyAfterInsert(AuthentRegistration entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AuthentRegistration entity) {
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
