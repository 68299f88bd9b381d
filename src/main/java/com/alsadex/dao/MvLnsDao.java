/*
 * Maps MvLns objects, keyed by a Long, to MV_LNS, storing an entId and idModule as Strings and a
 * favorite flag; all operations come from GEAbstractDao.
 */
package com.alsadex.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.alsadex.models.MvLns;

public class MvLnsDao extends GEAbstractDao<MvLns, Long> {

    public static final String TABLENAME = "MV_LNS";

    public interface Properties {
        Property Id = new Property(0, Long.class, "id", true, "_id");
        Property EntId = new Property(1, String.class, "entId", false, "ENT_ID");
        Property IdModule = new Property(2, String.class, "idModule", false, "ID_MODULE");
        /**
         * Declared as Boolean rather than boolean, so the property type allows null besides true
         * and false.
         */
        Property Favorite = new Property(3, Boolean.class, "favorite", false, "FAVORITE");
    }

    public MvLnsDao(DaoConfig config) {
        super(config);
    }

    public MvLnsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        createTable(db, ifNotExists, MvLnsDao.class, true);
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
