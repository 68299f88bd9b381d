/*
 * Maps COMPONENT_DATA rows, each tied to a component id, to ComponentData objects, and loads every
 * row of one component in POSITION order. The list query is built once under a lock with a
 * placeholder parameter. Each call then runs a per-thread copy with the component id bound.
 * Entities read through the DAO receive the DaoSession.
 */
package com.alsadex.dao;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import com.alsadex.models.ComponentData;

public class ComponentDataDao extends GEAbstractDao<ComponentData, Long> {

    public static final String TABLENAME = "COMPONENT_DATA";

    public interface Properties {
        Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * IdComponent is the column the list query filters on.
         */
        Property IdComponent = new Property(1, Long.class, "idComponent", false, "ID_COMPONENT");
        Property Position = new Property(2, Integer.class, "position", false, "POSITION");
        Property Type = new Property(3, Integer.class, "type", false, "TYPE");
        Property Resource = new Property(4, String.class, "resource", false, "RESOURCE");
        Property Text = new Property(5, String.class, "text", false, "TEXT");
        Property TextCol = new Property(6, String.class, "textCol", false, "TEXT_COL");
        Property Size = new Property(7, Integer.class, "size", false, "SIZE");
        Property Repeat = new Property(8, Boolean.class, "repeat", false, "REPEAT");
        Property RepeatHeight = new Property(9, Integer.class, "repeatHeight", false, "REPEAT_HEIGHT");
        Property Delay = new Property(10, Integer.class, "delay", false, "DELAY");
        Property IdRedirect = new Property(11, Long.class, "idRedirect", false, "ID_REDIRECT");
    }

    /**
     * Stays null until the first list call builds it; after that the same compiled query is
     * reused.
     */
    private Query<ComponentData> component_ComponentDataListQuery;

    public ComponentDataDao(DaoConfig config) {
        super(config);
    }

    public ComponentDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        createTable(db, ifNotExists, ComponentDataDao.class, true);
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }

    @Override
    protected void attachEntity(ComponentData entity) {
        super.attachEntity(entity);
        entity.__setDaoSession((DaoSession) session);
    }

    /** Internal query to resolve the "componentDataList" to-many relationship of Component. */
    public List<ComponentData> _queryComponent_ComponentDataList(Long idComponent) {
        // Synchronising on the DAO makes the null check and the build one step, so two threads
        // cannot both build the query.
        synchronized (this) {
            if (component_ComponentDataListQuery == null) {
                QueryBuilder<ComponentData> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.IdComponent.eq(null));
                // T is the alias greenDAO gives this table in its queries. Ascending POSITION
                // returns positions 0, 1, 2 in that order, and SQLite sorts rows with a null
                // position before all of them.
                queryBuilder.orderRaw("T.'POSITION' ASC");
                component_ComponentDataListQuery = queryBuilder.build();
            }
        }
        Query<ComponentData> query = component_ComponentDataListQuery.forCurrentThread();
        // Parameter 0 is the placeholder that eq(null) reserved. An id such as 42 is bound in its
        // place, in this thread's copy only.
        query.setParameter(0, idComponent);
        return query.list();
    }
}
