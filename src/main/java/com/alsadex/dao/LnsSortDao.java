/*
 * Maps LnsSort objects, keyed by a Long, to LNS_SORT, each row holding an idModule, a field and a
 * direction as Strings; storage comes from GEAbstractDao.
 */
package com.alsadex.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.alsadex.models.LnsSort;

public class LnsSortDao extends GEAbstractDao<LnsSort, Long> {

    public static final String TABLENAME = "LNS_SORT";

    public interface Properties {
        Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * IdModule has the same String type as LnsModuleDao's key; this DAO defines no lookup by
         * it, so filtering goes through the inherited queryBuilder.
         */
        Property IdModule = new Property(1, String.class, "idModule", false, "ID_MODULE");
        Property Field = new Property(2, String.class, "field", false, "FIELD");
        Property Direction = new Property(3, String.class, "direction", false, "DIRECTION");
    }

    public LnsSortDao(DaoConfig config) {
        super(config);
    }

    public LnsSortDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        createTable(db, ifNotExists, LnsSortDao.class, true);
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
