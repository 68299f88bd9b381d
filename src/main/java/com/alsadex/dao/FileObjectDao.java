/*
 * Maps FileObject entities to the FILE_OBJECT table. It also answers the to-many lookup of all
 * file objects whose idField column equals a given value, reusing one prepared query across calls.
 */
package com.alsadex.dao;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import com.alsadex.models.FileObject;

public class FileObjectDao extends GEAbstractDao<FileObject, Long> {

    public static final String TABLENAME = "FILE_OBJECT";

    public interface Properties {
        Property Id = new Property(0, Long.class, "id", true, "_id");
        Property IdField = new Property(1, Long.class, "idField", false, "ID_FIELD");
        Property Uri = new Property(2, String.class, "uri", false, "URI");
        Property Type = new Property(3, String.class, "type", false, "TYPE");
    }

    /**
     * Built on first use and reused afterwards; it is guarded by this DAO's own monitor.
     */
    private Query<FileObject> lnsField_FileObjectListQuery;

    public FileObjectDao(DaoConfig config) {
        super(config);
    }

    public FileObjectDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        createTable(db, ifNotExists, FileObjectDao.class, true);
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }

    /** Internal query to resolve the "fileObjectList" to-many relationship of LnsField. */
    public List<FileObject> _queryLnsField_FileObjectList(Long idField) {
        // The lock ensures that concurrent first calls build and store the query only once.
        synchronized (this) {
            if (lnsField_FileObjectListQuery == null) {
                QueryBuilder<FileObject> queryBuilder = queryBuilder();
                // The null is only a placeholder for the single bound parameter; each call sets
                // the real value at index 0.
                queryBuilder.where(Properties.IdField.eq(null));
                lnsField_FileObjectListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives the calling thread its own query instance, so parameters set by
        // concurrent callers do not overwrite each other.
        Query<FileObject> query = lnsField_FileObjectListQuery.forCurrentThread();
        query.setParameter(0, idField);
        return query.list();
    }
}
