package com.alsadex.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.alsadex.models.LeadsQualifierQualifiers;

/**
 * DAO for table "LEADS_QUALIFIER_QUALIFIERS".
 */
public class LeadsQualifierQualifiersDao extends AbstractDao<LeadsQualifierQualifiers, String> {

    public static final String TABLENAME = "LEADS_QUALIFIER_QUALIFIERS";

    /**
     * Properties of entity LeadsQualifierQualifiers.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property Value = new Property(1, String.class, "value", false, "VALUE");
    }

    public LeadsQualifierQualifiersDao(DaoConfig config) {
        super(config);
    }

    public LeadsQualifierQualifiersDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"LEADS_QUALIFIER_QUALIFIERS\" (" + //
                "\"_ID\" TEXT PRIMARY KEY ," + // 0: _id
                "\"VALUE\" TEXT);"); // 1: value
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LEADS_QUALIFIER_QUALIFIERS\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, LeadsQualifierQualifiers entity) {
        stmt.clearBindings();

        String id = entity.get_id();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(2, value);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public LeadsQualifierQualifiers readEntity(Cursor cursor, int offset) {
        LeadsQualifierQualifiers entity = new LeadsQualifierQualifiers( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // value
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LeadsQualifierQualifiers entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setValue(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected String updateKeyAfterInsert(LeadsQualifierQualifiers entity, long rowId) {
        return entity.get_id();
    }

    @Override
    public String getKey(LeadsQualifierQualifiers entity) {
        if (entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
