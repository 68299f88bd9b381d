package com.alsadex.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.alsadex.models.MvLns;

/**
 * DAO for table "MV_LNS".
 */
public class MvLnsDao extends AbstractDao<MvLns, Long> {

    public static final String TABLENAME = "MV_LNS";

    /**
     * Properties of entity MvLns.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property EntId = new Property(1, String.class, "entId", false, "ENT_ID");
        public final static Property IdModule = new Property(2, String.class, "idModule", false, "ID_MODULE");
        public final static Property Favorite = new Property(3, Boolean.class, "favorite", false, "FAVORITE");
    }

    public MvLnsDao(DaoConfig config) {
        super(config);
    }

    public MvLnsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"MV_LNS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ENT_ID\" TEXT ," + // 1: entId
                "\"ID_MODULE\" TEXT ," + // 2: idModule
                "\"FAVORITE\" INTEGER);"); // 3: favorite
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MV_LNS\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, MvLns entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String entId = entity.getEntId();
        if (entId != null) {
            stmt.bindString(2, entId);
        }

        String idModule = entity.getIdModule();
        if (idModule != null) {
            stmt.bindString(3, idModule);
        }

        Boolean favorite = entity.getFavorite();
        if (favorite != null) {
            stmt.bindLong(4, favorite ? 1L: 0L);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MvLns readEntity(Cursor cursor, int offset) {
        MvLns entity = new MvLns( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // entId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // idModule
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0 // favorite
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MvLns entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setEntId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIdModule(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFavorite(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
    }

    @Override
    protected Long updateKeyAfterInsert(MvLns entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MvLns entity) {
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
