/*
 * Maps LnsMarker objects, keyed by a Long, to LNS_MARKER and adds a lookup listing the markers for
 * one idModule string. That lookup compiles a shared query once under the DAO's lock, then per
 * call binds the id on a thread-local copy and runs it.
 */
package com.alsadex.dao;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import com.alsadex.models.LnsMarker;

public class LnsMarkerDao extends GEAbstractDao<LnsMarker, Long> {

    public static final String TABLENAME = "LNS_MARKER";

    public interface Properties {
        Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * IdModule is a String, the same type as LnsModuleDao's key.
         */
        Property IdModule = new Property(1, String.class, "idModule", false, "ID_MODULE");
        Property Code = new Property(2, String.class, "code", false, "CODE");
        Property Url = new Property(3, String.class, "url", false, "URL");
    }

    private Query<LnsMarker> lnsModule_LnsMarkerListQuery;

    public LnsMarkerDao(DaoConfig config) {
        super(config);
    }

    public LnsMarkerDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        createTable(db, ifNotExists, LnsMarkerDao.class, true);
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }

    /** Internal query to resolve the "lnsMarkerList" to-many relationship of LnsModule. */
    public List<LnsMarker> _queryLnsModule_LnsMarkerList(String idModule) {
        synchronized (this) {
            // Only the first call builds the query; the lock keeps concurrent first calls from
            // building it twice.
            if (lnsModule_LnsMarkerListQuery == null) {
                QueryBuilder<LnsMarker> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.IdModule.eq(null));
                lnsModule_LnsMarkerListQuery = queryBuilder.build();
            }
        }
        // The per-thread copy lets the parameter be set without affecting other threads; idModule
        // "M1" lists the LNS_MARKER rows whose ID_MODULE is "M1", or an empty list.
        Query<LnsMarker> query = lnsModule_LnsMarkerListQuery.forCurrentThread();
        query.setParameter(0, idModule);
        return query.list();
    }
}
