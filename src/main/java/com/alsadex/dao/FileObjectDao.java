package com.alsadex.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import java.util.List;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import com.alsadex.models.FileObject;

/**
 * DAO for table "FILE_OBJECT".
 */
public class FileObjectDao extends AbstractDao<FileObject, Long> {

    public static final String TABLENAME = "FILE_OBJECT";

    /**
     * Properties of entity FileObject.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IdField = new Property(1, Long.class, "idField", false, "ID_FIELD");
        public final static Property Uri = new Property(2, String.class, "uri", false, "URI");
        public final static Property Type = new Property(3, String.class, "type", false, "TYPE");
    }

    private Query<FileObject> lnsField_FileObjectListQuery;

    public FileObjectDao(DaoConfig config) {
        super(config);
    }

    public FileObjectDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"FILE_OBJECT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ID_FIELD\" INTEGER ," + // 1: idField
                "\"URI\" TEXT ," + // 2: uri
                "\"TYPE\" TEXT);"); // 3: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FILE_OBJECT\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, FileObject entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long idField = entity.getIdField();
        if (idField != null) {
            stmt.bindLong(2, idField);
        }

        String uri = entity.getUri();
        if (uri != null) {
            stmt.bindString(3, uri);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FileObject readEntity(Cursor cursor, int offset) {
        FileObject entity = new FileObject( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // idField
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // uri
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // type
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FileObject entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdField(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setUri(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected Long updateKeyAfterInsert(FileObject entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FileObject entity) {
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

    /** Internal query to resolve the "fileObjectList" to-many relationship of LnsField. */
    public List<FileObject> _queryLnsField_FileObjectList(Long idField) {
        synchronized (this) {
            if (lnsField_FileObjectListQuery == null) {
                QueryBuilder<FileObject> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.IdField.eq(null));
                lnsField_FileObjectListQuery = queryBuilder.build();
            }
        }
        Query<FileObject> query = lnsField_FileObjectListQuery.forCurrentThread();
        query.setParameter(0, idField);
        return query.list();
    }

}
