/*
 * Maps rows of ALNS_ENTITY_CATEGORY, each pairing an entity id with a category id, to
 * ALnsEntityCategory objects through greenDAO. It also looks up every row for one entity id, using
 * a query that is compiled once and then run per thread.
 */
package com.alsadex.dao;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import com.alsadex.models.ALnsEntityCategory;

public class ALnsEntityCategoryDao extends GEAbstractDao<ALnsEntityCategory, Long> {

    public static final String TABLENAME = "ALNS_ENTITY_CATEGORY";

    public interface Properties {
        Property Id = new Property(0, Long.class, "id", true, "_id");
        Property IdEntity = new Property(1, String.class, "idEntity", false, "ID_ENTITY");
        Property IdCategory = new Property(2, String.class, "idCategory", false, "ID_CATEGORY");
    }

    /**
     * Stays null until the first lookup builds it. After that the same compiled query is shared,
     * and only per-thread copies of it are run.
     */
    private Query<ALnsEntityCategory> lnsEntity_ALnsEntityCategoryListQuery;

    public ALnsEntityCategoryDao(DaoConfig config) {
        super(config);
    }

    public ALnsEntityCategoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        createTable(db, ifNotExists, ALnsEntityCategoryDao.class, true);
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }

    /** Internal query to resolve the "aLnsEntityCategoryList" to-many relationship of LnsEntity. */
    public List<ALnsEntityCategory> _queryLnsEntity_ALnsEntityCategoryList(String idEntity) {
        // The lock makes the null check and the build one step, so two threads cannot both build
        // the query. eq(null) only reserves parameter 0, which is filled in on each call.
        synchronized (this) {
            if (lnsEntity_ALnsEntityCategoryListQuery == null) {
                QueryBuilder<ALnsEntityCategory> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.IdEntity.eq(null));
                lnsEntity_ALnsEntityCategoryListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns this thread's own copy, so binding the id here never changes
        // what another thread's query returns.
        Query<ALnsEntityCategory> query = lnsEntity_ALnsEntityCategoryListQuery.forCurrentThread();
        query.setParameter(0, idEntity);
        return query.list();
    }
}
