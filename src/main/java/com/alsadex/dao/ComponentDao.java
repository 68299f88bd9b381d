/*
 * Maps COMPONENT rows to Component objects. Each row links to a module by its String id and
 * carries a type, a position, a rotation type and Long header and footer ids. Entities that pass
 * through the DAO receive the DaoSession.
 */
package com.alsadex.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.alsadex.models.Component;

public class ComponentDao extends GEAbstractDao<Component, Long> {

    public static final String TABLENAME = "COMPONENT";

    public interface Properties {
        Property Id = new Property(0, Long.class, "id", true, "_id");
        Property IdModule = new Property(1, String.class, "idModule", false, "ID_MODULE");
        Property Type = new Property(2, String.class, "type", false, "TYPE");
        Property Position = new Property(3, Integer.class, "position", false, "POSITION");
        Property RotationType = new Property(4, Integer.class, "rotationType", false, "ROTATION_TYPE");
        /**
         * IdHeader and IdFooter are boxed Longs, so a row can leave either of them null.
         */
        Property IdHeader = new Property(5, Long.class, "idHeader", false, "ID_HEADER");
        Property IdFooter = new Property(6, Long.class, "idFooter", false, "ID_FOOTER");
    }

    public ComponentDao(DaoConfig config) {
        super(config);
    }

    public ComponentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        createTable(db, ifNotExists, ComponentDao.class, true);
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }

    @Override
    protected void attachEntity(Component entity) {
        super.attachEntity(entity);
        entity.__setDaoSession((DaoSession) session);
    }
}
