/*
 * Maps LnsStructure objects, keyed by a Long, to LNS_STRUCTURE, a table of names each tied to an
 * idModule, with all reading and writing left to GEAbstractDao.
 */
package com.alsadex.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.alsadex.models.LnsStructure;

public class LnsStructureDao extends GEAbstractDao<LnsStructure, Long> {

    public static final String TABLENAME = "LNS_STRUCTURE";

    public interface Properties {
        Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * A String like LnsModuleDao's key, but no relation query is defined for it here.
         */
        Property IdModule = new Property(1, String.class, "idModule", false, "ID_MODULE");
        Property Name = new Property(2, String.class, "name", false, "NAME");
    }

    public LnsStructureDao(DaoConfig config) {
        super(config);
    }

    public LnsStructureDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The helper gets this class and true, the same call shape as LnsSortDao and LnsMarkerDao.
        createTable(db, ifNotExists, LnsStructureDao.class, true);
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
