/*
 * Maps LnsField objects, keyed by a Long, to the LNS_FIELD table through GEAbstractDao, and adds
 * one lookup that lists the field rows for an idEntity string. The lookup builds its query once
 * under the DAO's lock. Each later call binds the id on a per-thread copy and runs it. Entities
 * passed to attachEntity also receive the DaoSession.
 */
package com.alsadex.dao;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import com.alsadex.models.LnsField;

public class LnsFieldDao extends GEAbstractDao<LnsField, Long> {

    public static final String TABLENAME = "LNS_FIELD";

    public interface Properties {
        /**
         * Each descriptor gives, in greenDAO order, the ordinal, Java type, property name,
         * primary-key flag and column name; Id is the only key, stored in column _id.
         */
        Property Id = new Property(0, Long.class, "id", true, "_id");
        Property IdEntity = new Property(1, String.class, "idEntity", false, "ID_ENTITY");
        Property IdFieldDescription = new Property(2, String.class, "idFieldDescription", false, "ID_FIELD_DESCRIPTION");
        Property DateValue = new Property(3, java.util.Date.class, "dateValue", false, "DATE_VALUE");
        Property StringValue = new Property(4, String.class, "stringValue", false, "STRING_VALUE");
        Property StringArrayValue = new Property(5, String.class, "stringArrayValue", false, "STRING_ARRAY_VALUE");
        Property IntValue = new Property(6, Integer.class, "intValue", false, "INT_VALUE");
        Property DoubleValue = new Property(7, Double.class, "doubleValue", false, "DOUBLE_VALUE");
        Property BooleanValue = new Property(8, Boolean.class, "booleanValue", false, "BOOLEAN_VALUE");
        Property DupValue = new Property(9, String.class, "dupValue", false, "DUP_VALUE");
        Property DupCatValue = new Property(10, String.class, "dupCatValue", false, "DUP_CAT_VALUE");
        Property ObjectValue = new Property(11, String.class, "objectValue", false, "OBJECT_VALUE");
    }

    /**
     * Stays null until the first lookup builds it inside synchronized (this); later calls reuse
     * the same instance.
     */
    private Query<LnsField> lnsEntity_LnsFieldListQuery;

    public LnsFieldDao(DaoConfig config) {
        super(config);
    }

    public LnsFieldDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        createTable(db, ifNotExists, LnsFieldDao.class, true);
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }

    @Override
    protected void attachEntity(LnsField entity) {
        super.attachEntity(entity);
        // Runs after the base attach, so the entity holds this DAO's session cast to DaoSession.
        entity.__setDaoSession((DaoSession) session);
    }

    /** Internal query to resolve the "lnsFieldList" to-many relationship of LnsEntity. */
    public List<LnsField> _queryLnsEntity_LnsFieldList(String idEntity) {
        synchronized (this) {
            // The lock keeps two threads on their first call from both building the query.
            if (lnsEntity_LnsFieldListQuery == null) {
                QueryBuilder<LnsField> queryBuilder = queryBuilder();
                // eq(null) leaves a placeholder at parameter index 0 that each call fills in.
                queryBuilder.where(Properties.IdEntity.eq(null));
                lnsEntity_LnsFieldListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives the calling thread its own copy, so binding the id cannot disturb
        // other threads; a call with "E1" lists every row whose ID_ENTITY is "E1", or an empty
        // list if none match.
        Query<LnsField> query = lnsEntity_LnsFieldListQuery.forCurrentThread();
        query.setParameter(0, idEntity);
        return query.list();
    }
}
